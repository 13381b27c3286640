/*
 * Lists DistributionReport entries in a RecyclerView with one three-column row each.
 * onCreateViewHolder inflates the department distribution row and builds MyViewHolder, whose
 * ButterKnife binding fills the business unit, product and amount TextViews. onBindViewHolder
 * copies each entry's business, product and total revenue (prefixed with ₹) into those views. The
 * adapter shows the list passed in by reference, so its current size decides how many rows exist.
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
import com.employee.app.models.DailyReport.DistributionReport;

import java.util.List;

public class DepartmentDistributionAdapter extends RecyclerView.Adapter<DepartmentDistributionAdapter.MyViewHolder> {

    Activity act;
    List<DistributionReport> distributionReports;

    public DepartmentDistributionAdapter(Activity act, List<DistributionReport> distributionReports) {
        this.act = act;
        this.distributionReports = distributionReports;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This row layout must contain txtView_business_unit, txtView_product and txtView_amount,
        // because each is looked up as required.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_department_distribution, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

       // The business value goes to setText unchanged, so it must be text rather than an int,
       // which setText would treat as a resource id.
       holder.txtViewBusinessUnit.setText(distributionReports.get(position).getBusiness());
        // String.valueOf makes the product value text. A product of 7 is shown as "7", not looked
        // up as resource id 7.
        holder.txtViewProduct.setText(String.valueOf(distributionReports.get(position).getProduct()));
        // A total revenue of 9800 is shown as ₹9800.
        holder.txtViewTOtalAmount.setText("₹"+distributionReports.get(position).getTotalRevenue());
    }

    @Override
    public int getItemCount() {
        return distributionReports.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_business_unit)
        TextView txtViewBusinessUnit;
        @BindView(R.id.txtView_product)
        TextView  txtViewProduct;
        @BindView(R.id.txtView_amount)
        TextView  txtViewTOtalAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder's three fields are null until this runs the matching binding.
            ButterKnife.bind(this,itemView);
        }
    }
}
