/*
 * Shows RedemptionDistribution entries in a RecyclerView, one row each, using the same two-text
 * row layout as the sales list. Creating a holder inflates that row, and MyViewHolder's
 * constructor has ButterKnife assign its two TextView fields. Binding writes each entry's mode and
 * its amount prefixed with ₹. The list is held by reference, and its size at each call is the
 * number of rows.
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
import com.employee.app.models.DailyReport.RedemptionDistribution;

import java.util.List;

public class RedemptionDistributionAdapter extends RecyclerView.Adapter<RedemptionDistributionAdapter.MyViewHolder> {

    Activity act;
    List<RedemptionDistribution> redemptionDistributions;

    public RedemptionDistributionAdapter(Activity act, List<RedemptionDistribution> redemptionDistributions) {
        this.act = act;
        this.redemptionDistributions = redemptionDistributions;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_report_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // String.valueOf turns the amount into text before it is appended to the ₹ sign, so an
        // amount of 600 shows as ₹600.
        holder.txtViewAmount.setText("₹"+String.valueOf(redemptionDistributions.get(position).getAmount()));
        // The mode is passed to setText unchanged, so it must already be text.
        holder.txtViewCommudity.setText(redemptionDistributions.get(position).getMode());
    }

    @Override
    public int getItemCount() {
        return redemptionDistributions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_commudity)
        TextView txtViewCommudity;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the matching view binding so both fields are set before onBindViewHolder writes
            // to them.
            ButterKnife.bind(this,itemView);
        }
    }
}
