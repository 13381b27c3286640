/*
 * Slides of the product home carousel: one banner image per slide.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.pojo_classes.BannerImages;
import com.employee.app.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Adapter for the autoimageslider SliderView. Each slide is a row_top_slider view whose image is
 * loaded from a BannerImages URL, and the list reference is kept as passed.
 */
public class TopSliderAdapter extends SliderViewAdapter<TopSliderAdapter.SliderAdapterVH> {

    /**
     * May be null. getCount then gives zero slides.
     */
    private ArrayList<BannerImages> images;
    /**
     * Only used as the scope of the Glide requests.
     */
    private Context context;

    public TopSliderAdapter(ArrayList<BannerImages> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list means no slides rather than an exception.
        return images == null ? 0 : images.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The slide layout is inflated against parent but not attached; the slider attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_slider, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // The placeholder shows both during loading and when a URL fails, so a reused slide never
        // shows the previous banner.
        Glide.with(context)
                .load(images.get(position).getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder))
                .into(viewHolder.imageView);
    }

    /**
     * Holds the single image view of a slide, found once when the slide view is created.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView imageView;

        SliderAdapterVH(View itemView) {
            super(itemView);
            // No cast is needed because findViewById is generic here.
            imageView = itemView.findViewById(R.id.iv_slider_image);
        }
    }
}
