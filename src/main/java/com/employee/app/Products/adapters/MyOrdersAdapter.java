/*
 * Lists past product orders from a ProductData array, one card per order, and opens
 * ProductOrderDetails with that order's data when its card is tapped. An order with no products
 * hides its card. A shown card carries the item count, the product names joined by commas, the
 * date parts, the amount truncated to an int after the currency prefix, and the status text. The
 * tap builds a Bundle of strings and ints that includes the whole order as Gson JSON.
 */
package com.employee.app.Products.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.ProductOrderDetails;
import com.employee.app.Products.pojo_classes.ProductData;
import com.employee.app.Products.pojo_classes.ProductListData;
import com.employee.app.R;
import com.employee.app.helper.AppConstant;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProductListData> items = new ArrayList<>();
    private ProductData[] data;

    private Context ctx;

    public MyOrdersAdapter(Context context,ProductData[] productData) {
        data=productData;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_productorder_history, parent, false);
        return new OriginalViewHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        OriginalViewHolder view = (OriginalViewHolder) holder;
        // getProducts must return a non-null list, since size is called on it.
        if(data[position].getProducts().size()>0){
            view.parent_fram.setVisibility(View.VISIBLE);
            // The count picks singular or plural: 1 gives "1 Item", 3 gives "3 Items".
            if(data[position].getProducts().size()==1)
                view.txt_short_desc.setText(data[position].getProducts().size() + " Item");
            else
                view.txt_short_desc.setText(data[position].getProducts().size() + " Items");
            String name="";
            // The first name starts the string and later names follow a comma with no space, so
            // Soap then Oil gives "Soap,Oil".
            for(int i=0;i<data[position].getProducts().size();i++){
                if(i==0)
                name=data[position].getProducts().get(i).getName();
                else
                name=name+","+data[position].getProducts().get(i).getName();
            }
            view.txt_long_desc.setText(name);
            view.txt_mon.setText(data[position].getMonth());
            view.txt_date.setText(data[position].getDate());
            view.txt_day.setText(data[position].getDay());
            // The (int) cast drops the fraction, so an amount of 499.99 shows as the currency
            // prefix followed by 499.
            view.txt_order_amount.setText(AppConstant.CURRENCY+ (int)data[position].getProductAmount());
            view.txt_status_value.setText(data[position].getStatusText());
        }else{
            // A hidden card still gets the listener below, but a GONE view cannot be tapped.
            view.parent_fram.setVisibility(View.GONE);
        }


        // Each bind replaces the card's previous listener, so a recycled card opens the order it
        // is currently showing.
        view.parent_fram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent productdetails=new Intent(ctx, ProductOrderDetails.class);
                Bundle bundle=new Bundle();
                bundle.putString("statusText",data[position].getStatusText());
                bundle.putString("apptId",data[position].getAppointmentId());

                data[position].getProducts();
                Gson gson=new Gson();

                // The whole order is serialised so the detail screen gets every field, not only
                // the separate keys below.
                String procs=gson.toJson(data[position]);
                    bundle.putString("products",procs);
                // The address key is added only when both the address object and its text are
                // non-null; otherwise it is absent from the bundle.
                if(data[position].getCustomerAddress()!=null&&data[position].getCustomerAddress().getAddress()!=null)
                    bundle.putString("address",data[position].getCustomerAddress().getAddress());
                bundle.putString("awbnumber",data[position].getAwbNumberHolisol());
                bundle.putString("orderTrackingUrl",data[position].getOrderTrackingUrl());
                // orderTotal is subtotal plus tax before truncation, for example 100.6 + 18.5 =
                // 119.1, which is sent as 119. It is computed apart from "total", which comes from
                // productAmount.
                double orderTotal=data[position].getProductSubtotal()+data[position].getProductTax();
                bundle.putInt("orderTotal",(int)orderTotal);
                bundle.putInt("total",(int)data[position].getProductAmount());
                bundle.putInt("discount",(int)data[position].getProductDiscount());
                bundle.putInt("deliveryCharge",(int)data[position].getDeliveryCharge());
                productdetails.putExtras(bundle);
                ctx.startActivity(productdetails);
            }
        });
    }

    /**
     * Parses a timestamp with milliseconds and a trailing Z and returns it as day-month-year. The
     * Z is matched as literal text, so the time is read in the device's default zone. Input not
     * matching the pattern throws ParseException.
     */
    public String DateFormatter(String dtime) throws ParseException {

        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date newDate = spf.parse(dtime);
        spf = new SimpleDateFormat("dd-MM-yyyy");
        String date = spf.format(newDate);
        System.out.println(date);

        return date;
    }
    @Override
    public int getItemCount() {
        // data must be non-null; an empty array shows no rows.
        return data.length;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_mon,txt_date,txt_day,txt_short_desc,txt_long_desc,txt_order,txt_order_amount,txt_status,txt_status_value;
        public CardView parent_fram;
        /**
         * These field initialisers run before the constructor body, so the fonts are loaded from
         * ctx once per holder and are ready when setTypeface is called.
         */
        Typeface lato_regular= ResourcesCompat.getFont(ctx,R.font.lato_regular);
        Typeface lato_bold= ResourcesCompat.getFont(ctx,R.font.lato_bold);
        Typeface lato_light= ResourcesCompat.getFont(ctx,R.font.lato_light);

        public OriginalViewHolder(View v) {
            super(v);
            parent_fram=(CardView)v.findViewById(R.id.parent_fram);
            txt_mon=(TextView)v.findViewById(R.id.txt_mon);
            txt_mon.setTypeface(lato_light);
            txt_date=(TextView)v.findViewById(R.id.txt_date);
            txt_day=(TextView)v.findViewById(R.id.txt_day);
            txt_day.setTypeface(lato_regular);
            txt_date.setTypeface(lato_bold);
            txt_short_desc=(TextView)v.findViewById(R.id.txt_short_desc);
            txt_long_desc=(TextView)v.findViewById(R.id.txt_long_desc);
            txt_order=(TextView)v.findViewById(R.id.txt_order);
            txt_order_amount=(TextView)v.findViewById(R.id.txt_order_amount);
            txt_status=(TextView)v.findViewById(R.id.txt_status);
            txt_status_value=(TextView)v.findViewById(R.id.txt_status_value);


            txt_short_desc.setTypeface(lato_bold);
            txt_long_desc.setTypeface(lato_regular);
            txt_order.setTypeface(lato_regular);
            txt_order_amount.setTypeface(lato_regular);
            txt_status.setTypeface(lato_regular);
            txt_status_value.setTypeface(lato_regular);

        }
    }

}
