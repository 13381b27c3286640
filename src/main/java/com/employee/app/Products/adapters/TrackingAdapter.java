/*
 * Shows shipment tracking results as a table. Row 0 is a header with bold column titles, and each
 * later row shows one TrackResult's serial number, city, time and message. Rows take the array
 * from its last element back to its first, so the header is followed by the final array entry.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.pojo_classes.TrackResult;
import com.employee.app.R;

public class TrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Read on every bind and count, so it must not be null; an empty array gives a table with only
     * the header.
     */
    private TrackResult[] trackResults;
    private Context ctx;

    public TrackingAdapter(Context context, TrackResult[] trackResults) {

        this.trackResults = trackResults;
        ctx = context;

    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_serial_num, txt_city, txt_dttime, txt_status;
        public View lyt_parent;

        /**
         * Fonts are loaded per holder through the outer ctx, which the constructor sets before any
         * holder can be created.
         */
        Typeface lato_regular = ResourcesCompat.getFont(ctx, R.font.lato_regular);
        Typeface lato_bold = ResourcesCompat.getFont(ctx, R.font.lato_bold);
        Typeface lato_light = ResourcesCompat.getFont(ctx, R.font.lato_light);

        public OriginalViewHolder(View v) {
            super(v);
            txt_serial_num = (TextView) v.findViewById(R.id.txt_serial_num);
            txt_city = (TextView) v.findViewById(R.id.txt_city);
            txt_dttime = (TextView) v.findViewById(R.id.txt_dttime);
            txt_status =( TextView)v.findViewById(R.id.txt_status);
            txt_dttime.setTypeface(lato_regular);
            txt_city.setTypeface(lato_regular);
            txt_status.setTypeface(lato_regular);
            txt_serial_num.setTypeface(lato_regular);

        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shipment_tracking, parent, false);
        return new OriginalViewHolder(v);
    }

    /**
     * Position p (p ≥ 1) reads element length − p. With three results, position 1 shows index 2,
     * position 2 shows index 1 and position 3 shows index 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        // Row 0 is the header; the remaining rows list the results newest first
        if (position == 0) {
            (( OriginalViewHolder)holder).txt_serial_num.setText(Html.fromHtml("<html><body><font color=black><b>#</b></font></body></html>"));
            (( OriginalViewHolder)holder).txt_city.setText(Html.fromHtml("<html><body><font color=black><b>City</b></font></body></html>"));
            (( OriginalViewHolder)holder).txt_dttime.setText(Html.fromHtml("<html><body><font color=black><b>Date/Time</b></font></body></html>"));
            (( OriginalViewHolder)holder).txt_status.setText(Html.fromHtml("<html><body><font color=black><b>Status</b></font></body></html>"));
        }
      else{
            (( OriginalViewHolder)holder).txt_serial_num.setText(""+trackResults[trackResults.length - position].getSerialNo());
            (( OriginalViewHolder)holder).txt_city.setText(trackResults[trackResults.length - position].getCity());
            (( OriginalViewHolder)holder).txt_dttime.setText(trackResults[trackResults.length - position].getCreatedAt());
            (( OriginalViewHolder)holder).txt_status.setText(trackResults[trackResults.length - position].getMessage());


        }


    }

    @Override
    public int getItemCount() {

        // The extra row is the header at position 0.
        return trackResults.length + 1;
    }
}
