/*
 * Full-screen viewer of a list of image URLs, one image per page (swipe sideways). The URLs come
 * as a String list argument under IMAGES. Opened from the salon and inventory-bill thumbnails
 * (AdapterSalonImage, AdapterInventryImg) through the framework FragmentManager.
 */
package com.employee.app.fragments;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.R;

import java.util.ArrayList;

/**
 * The images sit in a horizontal RecyclerView on a black, full-window dialog, with a close button.
 */
public class SalonImagesFragment extends DialogFragment {

    /**
     * The key is the argument name callers must use when passing the URL list.
     */
    public static final String IMAGES = "com.beusalons.android.Fragment.salon.images";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_salon_images, container, false);

        // Missing arguments or a missing list give an empty pager rather than a crash. The final
        // copy lets the anonymous adapter read it.
        ArrayList<String> images = new ArrayList<>();
        if (getArguments() != null && getArguments().getStringArrayList(IMAGES) != null) {
            images = getArguments().getStringArrayList(IMAGES);
        }
        final ArrayList<String> list = images;

        RecyclerView recycler_images = (RecyclerView) view.findViewById(R.id.recycler_images);
        recycler_images.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Snaps each fling to a single item, so the list behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(recycler_images);
        recycler_images.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Each item fills the whole RecyclerView, so exactly one image shows per page.
                // FIT_CENTER keeps the whole picture visible.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Recycled views are reloaded with the URL of their new position; Glide replaces
                // any earlier request on the same ImageView.
                Glide.with(holder.itemView.getContext())
                        .load(list.get(position))
                        .into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });

        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment shows its dialog in super.onStart. The window size is therefore set
        // afterwards, so the dialog's default wrap size does not replace it.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
