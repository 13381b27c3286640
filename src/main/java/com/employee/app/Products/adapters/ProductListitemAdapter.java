/*
 * Fills a product grid in which each card shows the image (loaded by Glide), the name with its
 * pack size, the price in rupees and a struck-through menu price. Tapping the image or the card
 * opens ProductDetailsActivity for that product. Each card shows either an add-to-cart panel or a
 * +/- quantity panel, depending on the item's quantity. Every cart change builds a UserServices
 * entry and hands it, along with a cart, to UserCartTask on a new thread. The quantity is written
 * back into the shared items list, so a later bind of the same row shows the current quantity.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.ProductDetailsActivity;
import com.employee.app.Products.Utility.UserCartTask;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.employee.app.R;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.util.ArrayList;
import java.util.List;

public class ProductListitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    /**
     * The caller's list, kept by reference: the click listeners change each element's quantity in
     * place, and onBindViewHolder reads it back to choose which cart panel to show.
     */
    ArrayList<ProductListData> items;
    List<UserServices> databaseList ;

    /**
     * Cart passed to UserCartTask. It may be null until a first add reloads it from SnappyDB in
     * getDatabaseDAta.
     */
    UserCart saved_cart = null ;

    /**
     * Looks up every view once per inflated card so that binds only set content and listeners.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public MaterialRippleLayout rippleLayout;
        public ImageButton more;
        public TextView title, subtitle, price;
        public TextView txt_quantity ,txt_addcart;
        public ImageView image,img_bookmark;
        public View lyt_parent;
        public TextView off,strikeprice;

        public LinearLayout ll_addtocart,linear_add_remove,linear_remove,linear_add;
        public OriginalViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.img_prd_combo);
            img_bookmark=(ImageView)v.findViewById(R.id.img_bookmark);
            title = (TextView) v.findViewById(R.id.textView34);
            txt_addcart = (TextView)v.findViewById(R.id.txt_addcart);
            linear_add = (LinearLayout) v.findViewById(R.id.linear_add);
            txt_quantity = (TextView) v.findViewById(R.id.txt_quantity);
            subtitle = (TextView) v.findViewById(R.id.textView35);
            price = (TextView) v.findViewById(R.id.textView36);
            strikeprice=(TextView)v.findViewById(R.id.textView37);
            off = (TextView) v.findViewById(R.id.textView38);
            lyt_parent=v.findViewById(R.id.parent_layout);
            ll_addtocart = (LinearLayout) v.findViewById(R.id.ll_addtocart);
            linear_remove = (LinearLayout) v.findViewById(R.id.linear_remove);
            linear_add_remove = (LinearLayout) v.findViewById(R.id.linear_add_remove);
        }
    }
    /**
     * Stores the list and cart as given. Nothing is read from the database until the first
     * add-to-cart tap.
     */
    public ProductListitemAdapter(Context ctx, ArrayList<ProductListData> items,  UserCart saved_cart) {
        this.ctx = ctx;
        this.items = items;
        this.saved_cart = saved_cart ;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_categorynew, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        // The same placeholder drawable is shown while loading and when loading fails, so a bad
        // URL still leaves an image in the slot.
        Glide.with(ctx)
                .load(items.get( pos).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                )
                .into((( OriginalViewHolder)holder).image);

        // Fetched from resources on every bind; only the title uses it.
        Typeface mRegularTypeface = ResourcesCompat.getFont(ctx, R.font.lato_regular);
        (( OriginalViewHolder)holder).title.setTypeface(mRegularTypeface);

        (( OriginalViewHolder)holder).title.setText(items.get( pos).getName()+"\n(Pack of "+items.get( pos).getOneUnitQuantity() +")");

        (( OriginalViewHolder)holder).price.setText("\u20B9"+(int)items.get( pos).getPrice());
        (( OriginalViewHolder)holder).strikeprice.setText("\u20B9"+(int)items.get( pos).getMenuPrice());
        (( OriginalViewHolder)holder).strikeprice.setPaintFlags((( OriginalViewHolder)holder).strikeprice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);

        (( OriginalViewHolder)holder).off.setText((items.get( pos).getOfferText()));

        (( OriginalViewHolder)holder).image.setOnClickListener(new View.OnClickListener() {
        @Override
         public void onClick(View v) {
          Intent intent = new Intent( ctx, ProductDetailsActivity.class);
            intent.putExtra("productId", items.get( pos).getProductId());

        ctx.startActivity(intent);
        }
       });

        //Out of stock check

        if (!items.get( pos).isInStock()) {

            (( OriginalViewHolder)holder).txt_addcart.setText("OUT OF STOCK");
            (( OriginalViewHolder)holder).txt_addcart.setTextColor(ctx.getResources().getColor(R.color.white));
            (( OriginalViewHolder)holder).txt_addcart.setBackgroundColor(ctx.getResources().getColor(R.color.darker_gray));
            (( OriginalViewHolder)holder).ll_addtocart.setOnClickListener(null);
        } else {
            (( OriginalViewHolder)holder).txt_addcart.setText("+ ADD TO CART");
            (( OriginalViewHolder)holder).txt_addcart.setTextColor(ctx.getResources().getColor(R.color.list_card));
            (( OriginalViewHolder)holder).txt_addcart.setBackgroundColor(ctx.getResources().getColor(R.color.list_cardbg));
            (( OriginalViewHolder)holder).ll_addtocart.setEnabled(true);

            (( OriginalViewHolder)holder).ll_addtocart.setOnClickListener(new View.OnClickListener() {
                // In stock: the panel is re-enabled above because a recycled view may still be
                // disabled from an earlier tap.
                @Override
                public void onClick(View view) {
                    (( OriginalViewHolder)holder).ll_addtocart.setEnabled(false);

                    // Reloads saved_cart so this add goes to the latest stored cart rather than
                    // the one passed to the constructor.
                    getDatabaseDAta();
                    // The first add is sent with isDecrement false and the label shows 1; items'
                    // quantity is set to 1 so a "+" tap straight after counts from there.
                    items.get( pos).setQuantity(1);
                    // Sent with isDecrement false. The views are then switched by hand because no
                    // rebind is requested.
                    Calladdtocart(items, pos, false);

                    (( OriginalViewHolder)holder).linear_add_remove.setVisibility(View.VISIBLE);
                    (( OriginalViewHolder)holder).ll_addtocart.setVisibility(View.GONE);
                    (( OriginalViewHolder)holder).txt_quantity.setText("1");
                }
            });

        }

        //Already in cart: show the quantity controls
        if (items.get( pos).getQuantity() > 0) {
            (( OriginalViewHolder)holder).linear_add_remove.setVisibility(View.VISIBLE);
            (( OriginalViewHolder)holder).ll_addtocart.setVisibility(View.GONE);
            (( OriginalViewHolder)holder).txt_quantity.setText(""+items.get( pos).getQuantity());
        } else {
            (( OriginalViewHolder)holder).linear_add_remove.setVisibility(View.GONE);
            (( OriginalViewHolder)holder).ll_addtocart.setVisibility(View.VISIBLE);
        }


        (( OriginalViewHolder)holder).lyt_parent.setOnClickListener(new View.OnClickListener() {
          // Opens the same details screen as the image tap.
          @Override
          public void onClick(View view) {

             Intent intent = new Intent( ctx, ProductDetailsActivity.class);
             intent.putExtra("productId", items.get( pos).getProductId());
              ctx.startActivity(intent);

          }
        });


        (( OriginalViewHolder)holder).linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one to the stored quantity, e.g. 2 becomes 3, and sends the change as a
                // non-decrement.
                items.get( pos).setQuantity(items.get( pos).getQuantity() + 1);
                (( OriginalViewHolder)holder).txt_quantity.setText("" + items.get( pos).getQuantity());
                Calladdtocart(items, pos, false);

            }
        });



        (( OriginalViewHolder)holder).linear_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above one unit, it subtracts one (e.g. 3 becomes 2) and sends the change with
                // isDecrement true. At exactly one unit, the item is removed instead.
                if (items.get( pos).getQuantity() > 1) {
                    items.get( pos).setQuantity(items.get( pos).getQuantity() - 1);
                    (( OriginalViewHolder)holder).txt_quantity.setText("" + items.get( pos).getQuantity());

                    Calladdtocart(items, pos, true);

                } else {

                    // Last unit: remove the product from the cart
                    UserServices userServices = new UserServices() ;
                    // Same fields as in Calladdtocart, so UserCartTask can match the entry by
                    // primary key (the product id).
                    userServices.setName(items.get( pos).getName());
                    userServices.setType("product");
                    userServices.setImageUrl(items.get( pos).getImageUrl());
                    userServices.setPrice(items.get( pos).getPrice());
                    userServices.setMenu_price(items.get( pos).getMenuPrice());
                    userServices.setProduct_id(String.valueOf(items.get( pos).getProductId()));
                    userServices.setPrimary_key(String.valueOf(items.get( pos).getProductId()));

                    // The last argument is true here and false in Calladdtocart; this call uses
                    // saved_cart directly rather than a freshly built cart.
                    Thread  t1= new Thread(new UserCartTask(ctx, saved_cart, userServices, false, true));
                    t1.start();
                    // Zero quantity makes the next bind show the add panel again.
                    items.get( pos).setQuantity(0);

                    (( OriginalViewHolder)holder).linear_add_remove.setVisibility(View.GONE);
                    (( OriginalViewHolder)holder).ll_addtocart.setVisibility(View.VISIBLE);
                }
            }
        });


        (( OriginalViewHolder)holder).img_bookmark.setOnClickListener(new View.OnClickListener() {
            // Only swaps the icon; nothing is stored, so a rebind shows whatever the layout's
            // default is.
            @Override
            public void onClick(View view) {

                (( OriginalViewHolder)holder).img_bookmark.setImageResource(R.drawable.ic_heart_bookmarked);

            }
        });


    }



    /**
     * Picks the cart: when saved_cart is null, it builds a new one with type "service_type" and a
     * fixed parlor id; otherwise it reuses saved_cart. It then wraps the product at position as a
     * "product" UserServices entry and runs UserCartTask on a new thread, so the UI thread does
     * not wait. Exceptions are only printed.
     */
    public void Calladdtocart(ArrayList<ProductListData> items, int position, boolean isDecrement) {
        try {

            UserCart userCart = new UserCart() ;
            if (saved_cart == null) {
                userCart.setCartType("service_type");
                userCart.setParlorId("594a359d9856d3158171ea4f");
            }else{
                userCart = saved_cart ;
            }

            UserServices userServices = new UserServices() ;
            userServices.setName(items.get(position).getName());
            userServices.setType("product");
            userServices.setImageUrl(items.get(position).getImageUrl());
            userServices.setPrice(items.get(position).getPrice());
            userServices.setMenu_price(items.get(position).getMenuPrice());
            userServices.setProduct_id(String.valueOf(items.get(position).getProductId()));
            userServices.setPrimary_key(String.valueOf(items.get(position).getProductId()));
            Thread  t1= new Thread(new UserCartTask(ctx, userCart, userServices, isDecrement, false));
            t1.start();

        }catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Opens SnappyDB and, if the key "version_10" exists, replaces saved_cart with the stored
     * UserCart. If the key is missing or any step throws, saved_cart keeps its previous value.
     */
    private void getDatabaseDAta (){
        try {
            DB db = DBFactory.open(ctx);
            if(db.exists("version_10")){
                saved_cart  = db.getObject("version_10", UserCart.class);
            }
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One card per list element.
        return items.size();
    }



}
