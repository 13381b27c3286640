/*
 * Shows Customer entries in a RecyclerView, one row per entry, using a four-column row layout.
 * onCreateViewHolder inflates it and wraps it in MyViewHolder, whose ButterKnife binding fills the
 * four TextView fields. onBindViewHolder writes each entry's type, number, services count and
 * amount (prefixed with ₹). The list passed to the constructor is kept by reference, and its size
 * is the row count.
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
import com.employee.app.models.DailyReport.Customer;

import java.util.List;

public class CollectionDetailsAdapter extends RecyclerView.Adapter<CollectionDetailsAdapter.MyViewHolder> {

    Activity act;
    List<Customer> customerList;

    public CollectionDetailsAdapter(Activity act, List<Customer> customerList) {
        this.act = act;
        this.customerList = customerList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout differs from the two-text row used by the other report lists, so it must
        // hold all four ids the binding needs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_collection_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // An amount of 1200 shows as ₹1200.
        holder.txtViewAmount.setText("₹"+customerList.get(position).getAmount());
        holder.txtViewCustomerDeatils.setText(customerList.get(position).getType());
        // String.valueOf turns the number into text. If the getter returns an int, passing it
        // directly would select setText(int), which treats the value as a string resource id and
        // could throw when no such resource exists.
        holder.txtViewNumber.setText(String.valueOf(customerList.get(position).getNumber()));
        // The same conversion applies to the services value, so 4 is shown as the text "4".
        holder.txtViewService.setText(String.valueOf(customerList.get(position).getServices()));

    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtView_customerDeatils)
        TextView txtViewCustomerDeatils;
        @BindView(R.id.txtView_number)
        TextView  txtViewNumber;
        @BindView(R.id.txtView_service)
        TextView  txtViewService;
        @BindView(R.id.txtView_amount)
        TextView  txtViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the matching view binding, so all four fields are set before any bind call
            // reads them.
            ButterKnife.bind(this,itemView);
        }
    }

}
