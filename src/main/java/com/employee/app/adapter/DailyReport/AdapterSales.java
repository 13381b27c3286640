/*
 * Shows a list of DailySales entries in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates a row layout and wraps it in MyViewHolder, whose constructor has ButterKnife fill the
 * two TextView fields. onBindViewHolder then writes each entry's key and its value, prefixed with
 * the ₹ sign, into those fields. The adapter keeps the caller's list object rather than a copy, so
 * the row count is whatever that list holds when RecyclerView asks.
 */
package com.employee.app.adapter.DailyReport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.DailyReport.DailySales;

import java.util.List;

public class AdapterSales extends RecyclerView.Adapter<AdapterSales.MyViewHolder> {

    Activity act;
    List<DailySales> dailySales;



    public AdapterSales(Activity act, List<DailySales> dailySales) {
        this.act = act;
        this.dailySales = dailySales;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the row's layout parameters be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_report_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A value of 1500 shows as ₹1500. If the getter returns a null reference, concatenation
        // shows ₹null.
        holder.txtViewAmount.setText("₹"+dailySales.get(position).getValue());
        holder.txtViewCommudity.setText(dailySales.get(position).getKey());

    }

    @Override
    public int getItemCount() {
        return dailySales.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtView_commudity)
        TextView txtViewCommudity;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
