/*
 * Shows a table of settlement records in a RecyclerView, with a bold column-title row first and
 * one row per PreviousSettlement after it, in reverse list order. The constructor stores the list
 * and a Context. onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder fills it either as the title row or as a data row. Tapping a data row copies
 * that record's fields into a SettlementDetailData, turns it into JSON with Gson, and starts
 * SettelmentHomeDetailActivity with that JSON under the extra key "val".
 */
package com.employee.app.models.Settlement.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;

import com.employee.app.SettelmentHomeDetailActivity;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Settlement.SettlementDetailData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SettlementTrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount and the index arithmetic in
     * onBindViewHolder read its current size, so after the list changes the adapter has to be
     * notified before the rows match it again.
     */
    private ArrayList<PreviousSettlement> trackResults;
    /**
     * Every holder uses this to load fonts, and the row click uses it to start the detail
     * activity, so the constructor must set it before any holder is created.
     */
    private Context ctx;

    /**
     * One holder type serves both the title row and the data rows; the same five text views get
     * either column labels or values.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_period, txt_revenue, txt_commission, txt_amntcollected, txt_amnttransfered;
        /**
         * These field initializers run before the constructor body, so each holder loads its fonts
         * from the outer ctx when it is created. Only lato_regular is applied below.
         */
        Typeface lato_regular = ResourcesCompat.getFont(ctx, R.font.lato_regular);
        Typeface lato_bold = ResourcesCompat.getFont(ctx, R.font.lato_bold);
        Typeface lato_light = ResourcesCompat.getFont(ctx, R.font.lato_light);
        public View lyt_parent;
        public LinearLayout ll_container;

        /**
         * Looks up the row's views by id and gives all five text views the regular font. The
         * layout must contain every id, or findViewById returns null and setTypeface throws.
         */
        public OriginalViewHolder(View v) {
            super(v);
            txt_period = (TextView) v.findViewById(R.id.txt_period);
            txt_revenue = (TextView) v.findViewById(R.id.txt_revenue);
            ll_container = (LinearLayout) v.findViewById(R.id.ll_container);
            txt_commission = (TextView) v.findViewById(R.id.txt_commission);
            txt_amntcollected = (TextView) v.findViewById(R.id.txt_amntcollected);
            txt_amnttransfered = (TextView) v.findViewById(R.id.txt_amnttransfered);

            txt_period.setTypeface(lato_regular);
            txt_revenue.setTypeface(lato_regular);
            txt_commission.setTypeface(lato_regular);
            txt_amntcollected.setTypeface(lato_regular);
            txt_amnttransfered.setTypeface(lato_regular);
        }
    }


    public SettlementTrackingAdapter(Context ctx, ArrayList<PreviousSettlement> trackResults) {
        this.trackResults = trackResults;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_settlement_tracking, parent, false);
        // getItemViewType is not overridden, so every position gets this holder, and the choice
        // between title row and data row is made at bind time.
        RecyclerView.ViewHolder vh = new OriginalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The data row at position p shows record trackResults.size() - p. With 3 records,
        // position 1 shows index 2 and position 3 shows index 0, so the list appears reversed and
        // position 0 stays free for the title row.
        SettlementTrackingAdapter.OriginalViewHolder view = (SettlementTrackingAdapter.OriginalViewHolder) holder;
        if (position == 0){
            view.txt_period.setText(Html.fromHtml("<html><body><font color=black>" + "<b>" + "Period" + "</b>" + "</font>" + "</body></html>"));
            view.txt_revenue.setText(Html.fromHtml("<html><body><font color=black>" + "<b>" + "Booking Value" + "</b>" + "</font>" + "</body></html>"));
            view.txt_commission.setText(Html.fromHtml("<html><body><font color=black>" + "<b>" + "Commi +Prev Dues" + "</b>" + "</font>" + "</body></html>"));
            view.txt_amntcollected.setText(Html.fromHtml("<html><body><font color=black>" + "<b>" + "Amount Collected" + "</b>" + "</font>" + "</body></html>"));
            view.txt_amnttransfered.setText(Html.fromHtml("<html><body><font color=black>" + "<b>" + "Amount Transfered" + "</b>" + "</font>" + "</body></html>"));
            view.ll_container.setOnClickListener(null);
        }else{

            // The period is rendered through HTML as bold, underlined blue text, unlike the other
            // cells of the row.
            view.txt_period.setText(Html.fromHtml("<html><body><font color=blue>" + "<b><u>" + trackResults.get(trackResults.size() - position).getPeriod() + "</u></b>" + "</font>" + "</body></html>"));
            // The cast to int drops the fraction, truncating toward zero: 1499.99 shows as the
            // currency prefix plus 1499, and -20.5 shows as the prefix plus -20.
            view.txt_revenue.setText(AppConstant.CURRENCY+ (int)trackResults.get(trackResults.size() - position).getRevenu());
            view.txt_commission.setText(AppConstant.CURRENCY+ (int) trackResults.get(trackResults.size() - position).getCommisionPreviousDues());
            view.txt_amntcollected.setText(AppConstant.CURRENCY+(int) trackResults.get(trackResults.size() - position).getAmountCollected());
            view.txt_amnttransfered.setText(AppConstant.CURRENCY+ (int) trackResults.get(trackResults.size() - position).getNetAmountTransferred());
            // The listener is set only on data rows, so the header row has no click action. A
            // recycled header holder has its listener cleared when bound.
            view.ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On each tap the record is fetched again using the position captured at bind
                    // time, and its fields are then copied across one by one.
                    SettlementDetailData obj = new SettlementDetailData();
                    obj.setAmountCollected(trackResults.get(trackResults.size() - position).getAmountCollected());
                    obj.setRevenu(trackResults.get(trackResults.size() - position).getRevenu());
                    obj.setBookingValue(trackResults.get(trackResults.size() - position).getBookingValue());
                    obj.setTotalOnlineCollected(trackResults.get(trackResults.size() - position).getTotalOnlineCollected());
                    obj.setTotalAppointments(trackResults.get(trackResults.size() - position).getTotalAppointments());
                    obj.setTotalCashAppointments(trackResults.get(trackResults.size() - position).getTotalCashAppointments());
                    obj.setTotalOnlineAppointments(trackResults.get(trackResults.size() - position).getTotalOnlineAppointments());

                    // The appointment count is stored in its text form through String.valueOf.
                    obj.setNoOfAppointments(String.valueOf(trackResults.get(trackResults.size() - position).getNoOfAppointments()));
                    obj.setPeriod(trackResults.get(trackResults.size() - position).getPeriod());
                    obj.setCommisionPreviousDues(trackResults.get(trackResults.size() - position).getCommisionPreviousDues());
                    obj.setCommission(trackResults.get(trackResults.size() - position).getCommission());
                    obj.setUtr(trackResults.get(trackResults.size() - position).getUtr());
                    obj.setPaymentDate(trackResults.get(trackResults.size() - position).getPaymentDate());
                    obj.setPaymentBreakup(trackResults.get(trackResults.size() - position).getPaymentBreakup());
                    obj.setNetAmountTransferred(trackResults.get(trackResults.size() - position).getNetAmountTransferred());
                    obj.setAppointments(trackResults.get(trackResults.size() - position).getAppointments());
                    obj.setHomeServiceConveyanceFee(trackResults.get(trackResults.size() - position).getHomeServiceConveyanceFee());
                    obj.setHomeServiceMinimumSupportFee(trackResults.get(trackResults.size() - position).getHomeServiceMinimumSupportFee());
                    Intent intent = new Intent(ctx, SettelmentHomeDetailActivity.class);
                    // The detail object travels as a Gson JSON string in the extra "val", so the
                    // receiving screen has to read it back under that same key.
                    String val = new Gson().toJson(obj);
                    intent.putExtra("val", val);
                    ctx.startActivity(intent);
                }
            });
        }


    }

    /**
     * With an empty list this still returns 1, so the title row is always shown.
     */
    @Override
    public int getItemCount() {
        // one extra row for the header
        return trackResults.size()+1;
    }


}
