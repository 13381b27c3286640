/*
 * Renders each EmployeeDetail as an incentive card: the shortfall to the next incentive, run rate,
 * type, total revenue and total incentive in rupees, and one inflated row per incentive-model
 * tier. Tier rows are built during binding inside the holder's LinearLayout. That layout is
 * emptied first, so a recycled holder does not keep the previous employee's tiers. The activity
 * passed in supplies the inflater for those tier rows.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.EmployeeProfile.EmployeeDetail;

import java.util.ArrayList;
import java.util.List;

public class AdapterEmployeeProfile extends RecyclerView.Adapter<AdapterEmployeeProfile.MyViewHolder> {
    List<EmployeeDetail> employeeDetailsList=new ArrayList<>();
    Activity act;
    public AdapterEmployeeProfile(Activity activity,List<EmployeeDetail> list) {
        this.act=activity;
        this.employeeDetailsList=list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_employee_profile, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtViewDiff.setText("You need \u20B9"+(int)employeeDetailsList.get(position).getDiff().getTarget()+" more to get "+
                (int)employeeDetailsList.get(position).getDiff().getIncentive()+"% incentive");
        holder.txtViewRunRate.setText(employeeDetailsList.get(position).getRunRate());
        holder.txtViewType.setText(employeeDetailsList.get(position).getType());
        // The totals are also cast to int before the rupee sign is prefixed, so 2499.9 shows as
        // ₹2499.
        holder.txtViewTotalIncentive.setText("\u20B9"+(int)employeeDetailsList.get(position).getTotalIncentive());
        holder.txtViewTotalRevenue.setText("\u20B9"+(int)employeeDetailsList.get(position).getTotalRevenue());
        // Views added by an earlier bind stay in the layout when the holder is reused, so they are
        // removed before the tiers are rebuilt.
        holder.linearLayout.removeAllViews();
        // A null incentive model leaves the container empty; an empty list has the same result.
        if (employeeDetailsList.get(position).getIncentiveModel()!=null) {
            for (int i =0; i < employeeDetailsList.get(position).getIncentiveModel().size(); i++) {
                // With a null parent, the root layout attributes of row_emp_range are not applied;
                // addView then gives the row the LinearLayout's default params.
                View view = act.getLayoutInflater().inflate(R.layout.row_emp_range, null);
               TextView txtViewRange=(TextView)view.findViewById(R.id.txtViewRange);
               TextView txtViewIncentive=(TextView)view.findViewById(R.id.txtView_incentive);
               // The range is printed as String.valueOf renders it, with no cast. The incentive is
               // cast to int before "%" is appended, so 7.5 shows as 7%.
               txtViewRange.setText("\u20B9"+String.valueOf(employeeDetailsList.get(position).getIncentiveModel().get(i).getRange()));
                txtViewIncentive.setText(String.valueOf((int)employeeDetailsList.get(position).getIncentiveModel().get(i).getIncentive()+"%"));
                holder.linearLayout.addView(view);
            }
        }

    }

    @Override
    public int getItemCount() {
        return employeeDetailsList.size();
    }

    private void inFlateLayout() {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtViewDiff)
        TextView txtViewDiff;
        @BindView(R.id.txtView_run_rate)
        TextView txtViewRunRate;
        @BindView(R.id.txtView_type)
        TextView txtViewType;
        @BindView(R.id.txtView_total_empPro_revenue)
        TextView txtViewTotalRevenue;
        @BindView(R.id.txtView_total_empPro_incentive)
        TextView txtViewTotalIncentive;
        @BindView(R.id.linearLayout_incentive_model)
        LinearLayout linearLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
