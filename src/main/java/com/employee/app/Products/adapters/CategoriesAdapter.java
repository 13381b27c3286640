/*
 * Shows product categories as rows with an image loaded by Glide, a name and offer text, and
 * routes taps. Category id "100" is handled specially: a row tap does nothing, while an image tap
 * builds an AppointmentPosts from the stored user id, token and location. That post is serialised
 * with Gson and opens PreparePaymentForProducts. For every other id, both the row and the image
 * open ProductListActivity with the category id as the "categoryId" extra.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.employee.app.Products.LastOrder.PreparePaymentForProducts;
import com.employee.app.Products.ProductListActivity;
import com.employee.app.Products.pojo_classes.AppointmentPosts;
import com.employee.app.Products.pojo_classes.ProductCategories;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ProductCategories> categories;
    private Context ctx;
    public CategoriesAdapter(Context context, ArrayList<ProductCategories> items) {
        ctx = context;
        categories=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_row, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder view = (OriginalViewHolder) holder;
        Log.v("imageurl","url is"+categories.get(position).getImageUrl());
        RequestOptions requestOptions = new RequestOptions();
        // The same drawable is shown while the image loads and when loading fails.
        requestOptions.placeholder(R.drawable.ic_bag_uniform).error(R.drawable.ic_bag_uniform);
        Glide.
                with(ctx).
                load(categories.get(position).getImageUrl()).
                apply(requestOptions).
                into(view.image);
        view.title.setText(categories.get(position).getName());
        view.subtitle.setText(categories.get(position).getOfferText());
        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCategoryId must be non-null, since equalsIgnoreCase is called on it in both
                // listeners.
                if(!categories.get(position).getCategoryId().equalsIgnoreCase("100")){
                    Intent prodlist=new Intent(ctx, ProductListActivity.class);
                    prodlist.putExtra("categoryId",categories.get(position).getCategoryId());
                    ctx.startActivity(prodlist);
                }
            }
        });
        // The image has its own listener, so a tap on it is handled here rather than by the row
        // listener.
        view.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(categories.get(position).getCategoryId().equalsIgnoreCase("100")){

                    AppointmentPosts appointmentPost=new AppointmentPosts();
                    appointmentPost.setUserId(BeuSalonsSharedPrefrence.getUserId());
                    appointmentPost.setAccessToken(BeuSalonsSharedPrefrence.getAccessToken());
                    appointmentPost.setLatitude(BeuSalonsSharedPrefrence.getLatitude());
                    appointmentPost.setLongitude(BeuSalonsSharedPrefrence.getLongitude());
                    // The pattern uses the device's default locale and time zone, so day and month
                    // names follow the locale. A fixed +05:30 label is then appended whatever the
                    // device's actual zone is.
                    SimpleDateFormat format=new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
                    Date cal= Calendar.getInstance().getTime();
                    String strdate=format.format(cal);
                    strdate=strdate+" GMT+0530 (India Standard Time)";
                    appointmentPost.setDatetime(strdate);
                    appointmentPost.setMode(1);
                    appointmentPost.setPaymentMethod(5);

                    Intent preparepay=new Intent(ctx, PreparePaymentForProducts.class);
                    Gson gson= new Gson();
                    // The post travels as a JSON string extra named "appointment_post", together
                    // with the boolean extra "product".
                    String appointmentJson=gson.toJson(appointmentPost);
                    preparepay.putExtra("appointment_post", appointmentJson);
                    preparepay.putExtra("product",true);
                    ctx.startActivity(preparepay);

                }else{
                    Intent prodlist=new Intent(ctx, ProductListActivity.class);
                    prodlist.putExtra("categoryId",categories.get(position).getCategoryId());
                    ctx.startActivity(prodlist);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // categories must be non-null when the RecyclerView first asks for the count.
        return categories.size();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public ImageButton more;
        public TextView subtitle;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.imageView14);
            title = (TextView) v.findViewById(R.id.textView29);
            subtitle = (TextView) v.findViewById(R.id.textView30);
            // lyt_parent is the whole-row tap target used by the row listener.
            lyt_parent=v.findViewById(R.id.parent_layout);
        }
    }
}
