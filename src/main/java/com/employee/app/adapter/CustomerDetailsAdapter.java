/*
 * Shows customer appointments in a RecyclerView, one row per entry with its services, date and
 * amount. The adapter keeps the list object the caller passes in, not a copy, so the row count and
 * contents follow that list. The caller must notify the adapter after it changes the list. Each
 * row is inflated from row_inflate_service_report, and ButterKnife fills in the holder's text
 * views inside the holder constructor.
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
import com.employee.app.models.customer.CustomerAppointment;

import java.util.List;

public class CustomerDetailsAdapter extends RecyclerView.Adapter<CustomerDetailsAdapter.ViewHolder> {

    /**
     * Used only as the context for inflating row views.
     */
    Activity activity;
    private List<CustomerAppointment> appointmentList;


    public CustomerDetailsAdapter(Activity activity1, List<CustomerAppointment> cusData) {
        appointmentList = cusData;
        activity = activity1;
    }

    @Override
    public CustomerDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.row_inflate_service_report, parent, false);
        return new CustomerDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomerDetailsAdapter.ViewHolder holder, final int position) {

        // Rows with a null or empty service list clear the service view, so a recycled row does
        // not keep the text of the row it showed before.
        if (appointmentList.get(position).getServices() != null && appointmentList.get(position).getServices().size() > 0) {
            if (appointmentList.get(position).getServices().size() > 0) {
                String service = "";
                // Each service's toString is followed by " ,", and then the last character is cut
                // off: services Cut and Wash build "Cut ,Wash ," and show "Cut ,Wash ".
                for (int i = 0; i < appointmentList.get(position).getServices().size(); i++) {
                    service = service + appointmentList.get(position).getServices().get(i).toString() + " ,";
                }
                holder.txtViewServiceName.setText(service.substring(0, service.length() - 1));
            } else {
                holder.txtViewServiceName.setText(appointmentList.get(position).getServices().get(0).toString());
            }
        } else {
            holder.txtViewServiceName.setText("");
        }
        holder.txtViewDate.setText(appointmentList.get(position).getDate());
        // The amount's string form is placed after a rupee sign, so an amount of 250 shows as
        // ₹250.
        holder.txtViewAmount.setText("₹" + appointmentList.get(position).getAmount());

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on every call, so the count follows changes the caller
        // makes to that list.
        return appointmentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // Views are assigned by CustomerDetailsAdapter$ViewHolder_ViewBinding through ButterKnife.bind
        TextView txtViewServiceName;
        TextView txtViewDate;
        TextView txtViewAmount;

        /**
         * ButterKnife.bind finds the generated binding class for this holder and assigns the three
         * text views before any row is bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
