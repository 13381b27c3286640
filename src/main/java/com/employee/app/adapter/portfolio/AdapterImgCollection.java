/*
 * Horizontal image strip of one portfolio collection row (AdapterNewCollection): each item of the
 * list is an image URL.
 */
package com.employee.app.adapter.portfolio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.R;

import java.util.List;

/**
 * Adapter with one ImageView per list entry. The list is untyped, so any element type is accepted
 * and shown through its text form.
 */
public class AdapterImgCollection extends RecyclerView.Adapter<AdapterImgCollection.MyViewHolder> {

    private Activity act;
    /**
     * Each element is turned into text with String.valueOf before loading, so a null element
     * becomes the text "null".
     */
    private List list;

    public AdapterImgCollection(Activity act, List list) {
        this.act = act;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_img_collection, parent, false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The same placeholder is shown while the image loads and when loading fails.
        Glide.with(act)
                .load(String.valueOf(list.get(position)))
                .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder))
                .into(holder.img_collection);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_collection;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_collection = itemView.findViewById(R.id.img_collection);
        }
    }
}
