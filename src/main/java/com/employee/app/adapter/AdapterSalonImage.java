/*
 * Shows an editable, reorderable list of image URLs, each row with an image and a delete icon. The
 * list passed to the constructor is used directly, so addData, deletes and drag moves change the
 * caller's list too, and getImageUrlList returns that same list. A tap opens SalonImagesFragment
 * with the non-empty URLs. A long press hands the holder to the OnStartDragListener to start a
 * drag, and onItemMove then reorders the list to follow the drag.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;
import com.employee.app.dragDrop.ItemTouchHelperAdapter;
import com.employee.app.dragDrop.OnStartDragListener;
import com.employee.app.fragments.SalonImagesFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterSalonImage extends RecyclerView.Adapter<AdapterSalonImage.MyViewHolder> implements ItemTouchHelperAdapter {
    private List<String> imageUrlList;
    Activity activity;
    /**
     * Called with the holder on a long press; its implementer starts the drag, after which
     * onItemMove reports each move.
     */
    private final OnStartDragListener mDragStartListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_url;

        ImageView img_delete;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public AdapterSalonImage(Activity myActivity, List<String> imageUrls, OnStartDragListener listener) {
        imageUrlList = imageUrls;
        activity = myActivity;
        mDragStartListener = listener;
    }
    /**
     * Appends the URL and rebinds every row; a null URL is kept and its row shows no image.
     */
    public void addData( String url)
    {
        imageUrlList.add(url);
        notifyDataSetChanged();
    }
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    @Override
    public AdapterSalonImage.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_img_url, parent, false);


        return new AdapterSalonImage.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSalonImage.MyViewHolder holder, final int position) {
        holder.img_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null and empty URLs are dropped so the gallery gets only loadable entries, in
                // their current order.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imageUrlList.size(); i++)
                {
                    if(imageUrlList.get(i)!=null &&  !imageUrlList.get(i).equalsIgnoreCase(""))
                    {
                        list.add(imageUrlList.get(i));
                    }

                }
                SalonImagesFragment salonImagesFragment = new SalonImagesFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("com.beusalons.android.Fragment.salon.images",list);
                salonImagesFragment.setArguments(bundle);
                // Uses the platform getFragmentManager, not a support fragment manager.
                salonImagesFragment.show(activity.getFragmentManager(), "com.beusalons.android.Fragment.salon.images");
            }
        });
        holder.img_url.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mDragStartListener.onStartDrag(holder);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        try {


            // Null URLs are not loaded; the row's previous image is cleared instead.
            if (imageUrlList.get(position) != null)
                Glide.with(activity)

                        .load((imageUrlList.get(position)))
                        .apply(new RequestOptions()
                                .centerCrop())

                        .into(holder.img_url);
            else
                Glide.with(activity).clear(holder.img_url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position is read at click time, so it stays correct after
                // items move without a rebind. notifyDataSetChanged rebinds every row.
                int currentPosition = holder.getLayoutPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                imageUrlList.remove(currentPosition);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrlList.size();
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Positions at or past the end of the list are skipped, but true is returned either way.
        // Adjacent swaps carry the item one step at a time: moving 0 to 2 in [a,b,c] swaps 0 with
        // 1, then 1 with 2, giving [b,c,a].
        if(fromPosition < imageUrlList.size() && toPosition < imageUrlList.size()){
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imageUrlList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imageUrlList, i, i - 1);
                }
            }
            // notifyItemMoved updates only the moved item rather than rebinding every row.
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
