/*
 * Lists EmployeeDistribution entries in a RecyclerView, one row each, using the same two-text row
 * layout as the sales list. onCreateViewHolder inflates the row, and MyViewHolder's constructor
 * has ButterKnife bind its TextView fields. onBindViewHolder shows each entry's name next to its
 * total revenue, prefixed with ₹. The row count is the size of the list given to the constructor,
 * read on each call.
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
import com.employee.app.models.DailyReport.EmployeeDistribution;

import java.util.List;

public class EmployeeDistributionAdapter extends RecyclerView.Adapter<EmployeeDistributionAdapter.MyViewHolder> {

    Activity act;
    List<EmployeeDistribution> employeeDistributions;

    public EmployeeDistributionAdapter(Activity act, List<EmployeeDistribution> employeeDistributions) {
        this.act = act;
        this.employeeDistributions = employeeDistributions;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is created unattached; RecyclerView attaches it when it lays the row out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_report_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A revenue of 4500 shows as ₹4500. Concatenation converts the value to text before it
        // reaches setText.
        holder.txtViewAmount.setText("₹"+employeeDistributions.get(position).getTotalRevenueEmp());
        // The name goes to setText as is, so it must be text rather than an int resource id.
        holder.txtViewCommudity.setText(employeeDistributions.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return employeeDistributions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_commudity)
        TextView txtViewCommudity;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both TextView fields from the row view before the holder is first bound.
            ButterKnife.bind(this,itemView);
        }
    }
}
