/*
 * Shows a list of appointments as cards in a RecyclerView and opens an appointment's detail screen
 * when its card is tapped. setData hands in the list, and getItemCount and onBindViewHolder read
 * it by position; ButterKnife fills each holder's views in its constructor. Because holders are
 * reused, onBindViewHolder resets the views a row may change, such as the service label and the id
 * and distance rows, before filling in the current appointment.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Appointment.AppointmentData;

import java.util.ArrayList;
import java.util.List;

public class AdapterAppointment extends RecyclerView.Adapter<AdapterAppointment.MyViewHolder> {
    /**
     * Empty until setData, so no rows show. setData swaps in the caller's list without notifying
     * the RecyclerView, so the caller must trigger the refresh.
     */
    private List<AppointmentData> appointmentData = new ArrayList<>();
    Activity activity;

    public AdapterAppointment(Activity myActivity) {
        activity = myActivity;
    }

    public void setData(List<AppointmentData> appointmentData) {
        this.appointmentData = appointmentData;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (appointmentData.get(position).isHomeServiceOnly()) {
            holder.txtViewClientName.setText(appointmentData.get(position).getClientName() + " ( Home Service )");
        } else
            holder.txtViewClientName.setText(appointmentData.get(position).getClientName());
        // The shown amount is total plus subscription plus product amount; for example, 500, 0 and
        // 150 give 650 after the rupee sign.
        holder.txtvIewAmount.setText("₹" + String.valueOf(appointmentData.get(position).getTotal() + appointmentData.get(position).getSubscriptionAmount() + appointmentData.get(position).getProductAmount()));
        holder.txtViewTime.setText(Utility.getFinalTime(appointmentData.get(position).getTime()));

        if (appointmentData.get(position).getEmployees().size() > 0) {
            // drop the trailing comma left by getNameList
            holder.txtViewAppEmpName.setText(getNameList(appointmentData.get(position).getEmployees()).substring(0, getNameList(appointmentData.get(position).getEmployees()).length() - 1));
        } else {
            holder.txtViewAppEmpName.setText("");
        }
        // The service name comes from the first service. With no services, subscription id 1 shows
        // Gold and any other positive id shows Silver; otherwise the name is blank.
        if (appointmentData.get(position).getServices() != null && appointmentData.get(position).getServices().size() > 0) {
            holder.txtViewServiceName.setText(appointmentData.get(position).getServices().get(0).getName());
        } else if (appointmentData.get(position).getSubscriptionId() > 0) {
            if (appointmentData.get(position).getSubscriptionId() == 1) {
                holder.txtViewServiceName.setText("Gold Subscription");
            } else {
                holder.txtViewServiceName.setText("Silver Subscription");
            }

        } else {
            holder.txtViewServiceName.setText("");
        }

        // Products take over: the first product's name replaces whatever service name was set
        // above, and the label switches to Products.
        if (appointmentData.get(position).getUserProducts() != null && appointmentData.get(position).getUserProducts().size() > 0) {
            holder.txtViewServiceName.setText(appointmentData.get(position).getUserProducts().get(0).getName());
            holder.txt_service_text.setText("Products");
        } else {
            // Restores the layout's own label, because a reused holder may still show Products
            // from an earlier row.
            holder.txt_service_text.setText(holder.serviceLabel);
        }

        // For the pay hint, paid rows get a paid text here. Completed rows are hidden here, then
        // re-shown with their own text in the status 3 branch below. Any other row shows the
        // amount due, such as Amount To Be Paid followed by the currency and 650.
        if (appointmentData.get(position).isPaid()) {
            holder.txt_pay_hint.setText("Amount Paid To Be U");
        } else if (appointmentData.get(position).getStatus() == 3) {
            holder.txt_pay_hint.setVisibility(View.GONE);
        } else {
            holder.txt_pay_hint.setVisibility(View.VISIBLE);
            double amount = appointmentData.get(position).getTotal() + appointmentData.get(position).getSubscriptionAmount() + appointmentData.get(position).getProductAmount();
            holder.txt_pay_hint.setText("Amount To Be Paid " + AppConstant.CURRENCY + String.valueOf(amount));
        }

        // Both rows are hidden on every bind so a reused holder does not keep them from an earlier
        // row; the distance row is never shown again in this adapter.
        holder.ll_distance.setVisibility(View.GONE);
        holder.ll_apt_id.setVisibility(View.GONE);
        // Status 1 and 4 both read as booked, 2 as cancelled and 3 as complete.
        if (appointmentData.get(position).getStatus() == 1 || appointmentData.get(position).getStatus() == 4) {

            holder.txtViewStatus.setText(activity.getResources().getString(R.string.booked));

        } else if (appointmentData.get(position).getStatus() == 2) {
            holder.txtViewStatus.setText(activity.getResources().getString(R.string.cancelled));

        } else if (appointmentData.get(position).getStatus() == 3) {

            holder.txtViewStatus.setText(activity.getResources().getString(R.string.complte));
            holder.txt_pay_hint.setVisibility(View.VISIBLE);
            if (appointmentData.get(position).isPaid()) {

                holder.txt_pay_hint.setText("Paid To Beu");
            } else {
                if (appointmentData.get(position).isHomeServiceOnly()) {

                    holder.txt_pay_hint.setText("Paid To Partner");
                } else {
                    holder.txt_pay_hint.setText("Paid To Salon");
                }

            }
            // Only completed appointments show the appointment id row; it is hidden above for
            // other statuses.
            holder.ll_apt_id.setVisibility(View.VISIBLE);
            holder.txt_aptid.setText("" + appointmentData.get(position).getParlorAppointmentId());

        }


        holder.cardViewAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MissedAppointmentDetail.class);
                // position is captured at bind time, so the tap opens the appointment bound here;
                // its id travels under the Appmnt_id extra key.
                intent.putExtra("Appmnt_id", appointmentData.get(position).getAppointmentId());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Each name is followed by " ,", so ["A", "B"] gives "A ,B ,", and the caller's cut of the
     * last character leaves "A ,B ". An empty list gives an empty string, which is why the caller
     * checks the size first.
     */
    private String getNameList(List<String> listName) {
        String name = "";
        for (int i = 0; i < listName.size(); i++) {
            name = name + listName.get(i) + " ,";
        }
        return name;
    }

    @Override
    public int getItemCount() {

        return appointmentData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtViewClientName;
        TextView txtViewServiceName;
        TextView txt_service_text;

        TextView txtvIewAmount;
        TextView txtViewStatus;
        LinearLayout ll_apt_id;

        TextView txt_aptid;
        TextView txtViewAppEmpName;
        TextView txt_home_duration;
        TextView txt_home_distance;
        TextView txt_current_duration;
        TextView txt_current_distance;
        LinearLayout ll_distance;
        CardView cardViewAppointment;
        TextView txtViewTime;
        TextView txt_pay_hint;
        /**
         * The label text the layout gave txt_service_text, read once after binding and used to
         * undo the Products label on reused rows.
         */
        CharSequence serviceLabel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            serviceLabel = txt_service_text.getText();
        }
    }
}
