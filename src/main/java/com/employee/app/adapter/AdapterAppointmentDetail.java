/*
 * Shows a list of customers, one name per row, and opens the CustomerDeatils screen when a name is
 * tapped. The list comes from the constructor and is only read here; the adapter never changes it.
 * Each row holder gets its TextView through ButterKnife and the generated
 * MyViewHolder_ViewBinding. The tap handler reads the name and id of the row that was clicked and
 * passes both to the next screen as Intent extras.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.CustomerDeatils;
import com.employee.app.R;
import com.employee.app.models.customer.CustomerData;

import java.util.ArrayList;
import java.util.List;

public class AdapterAppointmentDetail extends RecyclerView.Adapter<AdapterAppointmentDetail.MyViewHolder> {

    private List<CustomerData> customerData = new ArrayList<>();
    Activity activity;

    /**
     * Keeps the caller's list reference itself, replacing the empty default list. Changes the
     * caller makes to that list later reach the screen only after a notify call.
     */
    public AdapterAppointmentDetail(Activity myActivity, List<CustomerData> cusData) {
        customerData = cusData;
        activity = myActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_customer_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.txtViewCustomerName.setText(customerData.get(position).getName());
        // A new listener is set on every bind. It captures the position given at bind time and
        // looks up customerData again when clicked.
        holder.txtViewCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CustomerDeatils.class);
                // The extras are keyed by these exact strings, "costomerName" spelled as is.
                // Renaming either key changes what the started screen receives.
                intent.putExtra("costomerName",customerData.get(position).getName());
                intent.putExtra("id",customerData.get(position).getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtViewCustomerName;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Finds and runs the generated binding for this holder, which sets
            // txtViewCustomerName. Without this call the field stays null and onBindViewHolder
            // throws.
            ButterKnife.bind(this, itemView);

        }
    }
}
