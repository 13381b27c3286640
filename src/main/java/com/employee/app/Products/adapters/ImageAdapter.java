/*
 * Pages of the product detail image pager: one full-width image per product image URL.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.pojo_classes.ProductImages;
import com.employee.app.R;

import java.util.ArrayList;

/**
 * Pager adapter that builds each page in code as a bare ImageView, with no layout file. Pages are
 * not recycled: instantiateItem makes a new view every time and destroyItem discards it.
 */
public class ImageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ProductImages> images;

    public ImageAdapter(Context context, ArrayList<ProductImages> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null image list gives an empty pager instead of a crash.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity check
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is created with this adapter's context, not the container's.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole image inside the page, leaving bands where the aspect ratios
        // differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .load(images.get(position).getUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder))
                .into(imageView);
        // The page must be added to the container before it is returned, otherwise the pager shows
        // nothing for it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
