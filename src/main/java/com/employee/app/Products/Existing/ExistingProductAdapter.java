/*
 * Products of one category of the employee's existing inventory: image, name, pack size and the
 * quantity available.
 */
package com.employee.app.Products.Existing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.R;

import java.util.ArrayList;

/**
 * Adapter that turns each ProductListData of one category into a row_existing_product row showing
 * image, name, pack size and available quantity. It keeps the list reference it is given rather
 * than a copy, so edits to that list appear only after the adapter is notified.
 */
public class ExistingProductAdapter extends RecyclerView.Adapter<ExistingProductAdapter.MyViewHolder> {

    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private ArrayList<ProductListData> items;
    /**
     * Used both to format the row texts and as the scope of each Glide image request.
     */
    private Context context;

    public ExistingProductAdapter(ArrayList<ProductListData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated against parent so its layout params resolve, but not attached,
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_existing_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // i is always below getItemCount(), so the list is non-null and the index is in range
        // here.
        ProductListData item = items.get(i);
        holder.txt_name.setText(item.getName());
        // Each getString call fills the resource's format argument with the product's value: the
        // unit quantity here and the stock quantity on the next line.
        holder.txt_pack.setText(context.getString(R.string.u4_pack_of, item.getOneUnitQuantity()));
        holder.txt_qty.setText(context.getString(R.string.u4_quantity, item.getQuantity()));
        // The same placeholder shows while loading and on failure, so a recycled row never keeps
        // the previous product's picture.
        Glide.with(context)
                .load(item.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder))
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the four row views once, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView txt_name, txt_pack, txt_qty;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_existing_prod);
            txt_name = (TextView) itemView.findViewById(R.id.txt_existing_prod_name);
            txt_pack = (TextView) itemView.findViewById(R.id.txt_existing_prod_pack);
            txt_qty = (TextView) itemView.findViewById(R.id.txt_existing_prod_qty);
        }
    }
}
