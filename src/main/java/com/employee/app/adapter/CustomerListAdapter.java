/*
 * List of the customers found by name on CustomersActivity. Tapping a name posts a
 * CustomerDetails_Post (the customer's id and name) on EventBus; CustomersActivity receives it and
 * loads that customer's appointments.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.models.customer.CustomerData;
import com.employee.app.models.customer.CustomerDetails_Post;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder> {

    private List<CustomerData> customerData;
    Activity activity;

    /**
     * The list is kept by reference: the caller refills it and calls notifyDataSetChanged.
     */
    public CustomerListAdapter(Activity myActivity, List<CustomerData> cusData) {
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
        holder.txtViewCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerDetails_Post event = new CustomerDetails_Post();
                event.setuId(customerData.get(position).getId());
                event.setName(customerData.get(position).getName());
                EventBus.getDefault().post(event);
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
            txtViewCustomerName = (TextView) itemView.findViewById(R.id.txtView_CustomerName);
        }
    }
}
