/*
 * Lists products in a RecyclerView, one card per ProductListData item, and lets the user add or
 * remove each product. Tapping the image or the card opens ProductDetailsActivity with the product
 * id. Tapping the cart label flips the item's added flag, redraws the list and posts a ProductList
 * event on the default EventBus. The list passed in is stored by reference, so the flag changes
 * made here are seen by anyone holding the same item objects.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.ProductDetailsActivity;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.R;
import com.employee.app.models.EmployeeAppointmentDetail.ProductList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProductAppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used both to load images with Glide and to start ProductDetailsActivity from the
     * click listeners.
     */
    private Context ctx;
    /**
     * Backing list read by every bind and click. Its size is the item count, and its items' added
     * flags are written on cart taps.
     */
    ArrayList<ProductListData> items;

    public ProductAppointmentAdapter(Context ctx, ArrayList<ProductListData> items) {
        this.ctx = ctx;
        this.items = items;
    }

    /**
     * Swaps in a new list by reference and redraws every row. No diffing is done, so each visible
     * row rebinds.
     */
    public void setData(ArrayList<ProductListData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Caches the card's views once per inflated row. The ids must exist in
     * product_detail_categorynew, otherwise findViewById returns null and binding fails.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title,subtitle,price,strikeprice,off,txt_addcart;
        public ImageButton more;
        public MaterialRippleLayout rippleLayout;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.img_prd_combo);
            title = (TextView) v.findViewById(R.id.textView34);
            subtitle = (TextView) v.findViewById(R.id.textView35);
            price = (TextView) v.findViewById(R.id.textView36);
            strikeprice = (TextView)v.findViewById(R.id.textView37);
            txt_addcart = v.findViewById(R.id.txt_addcart);

            off = (TextView)v.findViewById(R.id.textView38);
            this.lyt_parent = v.findViewById(R.id.parent_layout);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_categorynew, parent, false);
        vh = new OriginalViewHolder(v);
        return vh;
    }

    /**
     * Prices are cast to int before display, so a price of 249.99 shows as "₹249". A name "Soap"
     * with one-unit quantity 3 shows as "Soap" over "(Pack of 3)".
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Glide.with(ctx)
                .load(items.get(position).getImageUrl())
                .apply( new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder))
                .into(((OriginalViewHolder) holder).image);

        ((OriginalViewHolder) holder).title.setText(items.get(position).getName() +"\n(Pack of "+items.get(position).getOneUnitQuantity()+")");
        ((OriginalViewHolder) holder).price.setText("₹"+(int)items.get(position).getPrice());
        ((OriginalViewHolder) holder).strikeprice.setText("₹"+(int)items.get(position).getMenuPrice());
        ((OriginalViewHolder) holder).strikeprice.setPaintFlags(((OriginalViewHolder) holder).strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((OriginalViewHolder) holder).off.setText("₹"+items.get(position).getOfferText());

        ((OriginalViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the product id goes to the details screen, under the key "productId".
                Intent i = new Intent(ctx, ProductDetailsActivity.class);
                i.putExtra("productId", items.get(position).getProductId());
                ctx.startActivity(i);
            }
        });

        // The label is chosen from the item's added flag, so recycled rows show the right action
        // after notifyDataSetChanged.
        if (items.get(position).isAdded()){
            ((OriginalViewHolder) holder).txt_addcart.setText("Remove Product");
        }else {
            ((OriginalViewHolder) holder).txt_addcart.setText("+ ADD to Cart");
        }

        ((OriginalViewHolder) holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ctx, ProductDetailsActivity.class);
                i.putExtra("productId", items.get(position).getProductId());
                ctx.startActivity(i);
            }
        });

        ((OriginalViewHolder) holder).txt_addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProductList aList = new ProductList();
                // The decision reads the label text rather than the item flag. The compared string
                // must stay identical to the label set above (case is ignored), or every tap is
                // treated as an add.
                if (((OriginalViewHolder) holder).txt_addcart.getText().toString().equalsIgnoreCase("Remove Product")){
                    aList.setProductId(items.get(position).getProductId());
                    aList.setName(items.get(position).getName());
                    // A removal is sent as quantity 0 with the remove flag set; for example,
                    // tapping "Remove Product" on product 7 posts id 7, quantity 0, remove true.
                    aList.setQuantity(0);
                    aList.setRemove(true);
                    items.get(position).setAdded(false);
                }else {
                    aList.setProductId(items.get(position).getProductId());
                    aList.setName(items.get(position).getName());
                    // An add always sends quantity 1.
                    aList.setQuantity(1);
                    aList.setRemove(false);
                    items.get(position).setAdded(true);

                }

                // Redraws all rows so this row's label flips from the updated flag before the
                // event is posted.
                notifyDataSetChanged();

                EventBus.getDefault().post(aList);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
