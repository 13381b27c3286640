/*
 * Shows service report rows, each with a key, a count and a revenue figure. The list given to the
 * constructor is kept as the same reference and read by position on each bind.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.ServiceReport.ServiceReportData;

import java.util.ArrayList;
import java.util.List;

public class AdapterServiceReport extends RecyclerView.Adapter<AdapterServiceReport.MyViewHolder> {
    Activity activity;
    private List<ServiceReportData> serviceReportData = new ArrayList<>();


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtViewDepName;
        TextView txtViewRev;
        TextView txtViewCount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public AdapterServiceReport(Activity myActivity, List<ServiceReportData> data) {
        serviceReportData = data;
        activity = myActivity;
    }


    @Override
    public AdapterServiceReport.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_inflate_service_report, parent, false);


        return new AdapterServiceReport.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterServiceReport.MyViewHolder holder, final int position) {
        holder.txtViewDepName.setText(serviceReportData.get(position).getKey());
        // String.valueOf makes the count into text; an int passed straight to TextView.setText
        // would be read as a resource id.
        holder.txtViewCount.setText(String.valueOf(serviceReportData.get(position).getCount()));
        // The int cast truncates toward zero: revenue 1499.99 shows as 1499 and -2.7 as -2.
        holder.txtViewRev.setText(""+(int)serviceReportData.get(position).getRevenue());
    }


    @Override
    public int getItemCount() {
        return serviceReportData.size();
    }



}
