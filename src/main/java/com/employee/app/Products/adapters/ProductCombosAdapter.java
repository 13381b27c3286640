/*
 * Shows product combos as a RecyclerView of cards, each with an image loaded by Glide, the combo
 * name and its offer text. A tap on the card or on its image opens ProductListActivity. The combo
 * id is passed under the "categoryId" key, so the combo id travels under a key named for
 * categories.
 */
package com.employee.app.Products.adapters;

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
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.ProductListActivity;
import com.employee.app.Products.pojo_classes.ProductCategories;
import com.employee.app.R;

import java.util.ArrayList;

public class ProductCombosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, stored by reference. Its size sets the row count, and each bind reads name,
     * offer text, image URL and combo id from it.
     */
    private ArrayList<ProductCategories> categories;
    /**
     * Needed for Glide and to start ProductListActivity from the listeners.
     */
    private Context ctx;


    public ProductCombosAdapter(Context context, ArrayList<ProductCategories> categories) {
        this.ctx = context;
        this.categories = categories;
    }

    /**
     * Looks up the row's views once; layout row_combo_prod must hold these ids.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title,subtitle;
        public ImageButton more;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.img_prd_combo);
            title = (TextView) v.findViewById(R.id.textView28);
            subtitle = (TextView) v.findViewById(R.id.textView31);
            this.lyt_parent = v.findViewById(R.id.parent_layout);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_combo_prod, parent, false);
        vh = new OriginalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The placeholder shows while the image loads, and the same drawable is used when the load
        // fails.
        Glide.with(ctx)
                .load(categories.get(position).getImageUrl())
                .apply( new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                )
                .into(((OriginalViewHolder) holder).image);

        ((OriginalViewHolder) holder).title.setText(categories.get(position).getName());
        ((OriginalViewHolder) holder).subtitle.setText(categories.get(position).getOfferText());

        ((OriginalViewHolder) holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
            // Both listeners build the same intent, so card and image taps lead to the same
            // screen.
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ctx, ProductListActivity.class);
                    // The value comes from getComboId, not from a category id, despite the key
                    // name.
                    i.putExtra("categoryId", categories.get(position).getComboId());

                ctx.startActivity(i);
            }
        });

        ((OriginalViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(ctx, ProductListActivity.class);
                        i.putExtra("categoryId", categories.get(position).getComboId());

                ctx.startActivity(i);
            }
        });


    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

}
