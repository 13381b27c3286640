/*
 * Shows each ProductCategories entry as a brand row in a RecyclerView. onCreateViewHolder inflates
 * product_row_brands, and onBindViewHolder loads the entry's image URL with Glide. A tap on the
 * row or the image starts ProductListActivity with that entry's brandId as the brandId extra. The
 * list is held by reference, so the rows on screen follow changes to it only after the adapter is
 * notified.
 */
package com.employee.app.Products.pojo_classes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.employee.app.Products.ProductListActivity;
import com.employee.app.R;

import java.util.ArrayList;

public class ProductBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProductCategories> categories;
    private Context ctx;

    public ProductBrandAdapter(Context context, ArrayList<ProductCategories> categories) {
        this.ctx = context;
        this.categories = categories;
    }

    /**
     * Looks up only the image and the parent layout; title, price and more are never assigned here
     * and stay null.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public View lyt_parent;
        public TextView title;
        public TextView price;
        public ImageView image;
        public ImageButton more;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageView14);
            lyt_parent = v.findViewById(R.id.parent_layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout's params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_row_brands, parent, false);
        return new OriginalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns an OriginalViewHolder.
        Glide.with(ctx).load(categories.get(position).getImageUrl()).into(((OriginalViewHolder)holder).image);
        ((OriginalViewHolder)holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ctx, ProductListActivity.class);
                intent.putExtra("brandId",categories.get(position).getBrandId());
                ctx.startActivity(intent);
            }
        });

        ((OriginalViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image gets the same action as the row, so tapping either one opens the same
                // brand's list.
                Intent intent=new Intent(ctx, ProductListActivity.class);
                intent.putExtra("brandId",categories.get(position).getBrandId());
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
