/*
 * Lists AppointmentStatu entries in a RecyclerView, one row per entry, reusing the same two-text
 * row layout as the daily sales list. Creating a holder inflates that layout, and MyViewHolder's
 * constructor has ButterKnife assign its TextView fields. Binding then puts each entry's type in
 * one field and its number, prefixed with ₹, in the other. The row count comes straight from the
 * list passed to the constructor, so an empty list shows no rows.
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
import com.employee.app.models.DailyReport.AppointmentStatu;

import java.util.List;

public class AppointmentStatusAdapter extends RecyclerView.Adapter<AppointmentStatusAdapter.MyViewHolder> {


    Activity act;
    List<AppointmentStatu> appointmentStatusList;

    public AppointmentStatusAdapter(Activity act, List<AppointmentStatu> appointmentStatusList) {
        this.act = act;
        this.appointmentStatusList = appointmentStatusList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; RecyclerView attaches it when it places the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_report_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A number of 3 is shown as ₹3. Concatenation converts the number to text, which avoids
        // the setText(int) overload that treats an int as a string resource id.
        holder.txtViewAmount.setText("₹"+appointmentStatusList.get(position).getNumber());
        holder.txtViewCommudity.setText(appointmentStatusList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return appointmentStatusList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_commudity)
        TextView txtViewCommudity;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches the fields, or they are still null.
            ButterKnife.bind(this,itemView);
        }
    }
}
