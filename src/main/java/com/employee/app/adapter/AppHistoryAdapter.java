/*
 * Shows appointment history rows. Each row has the client name, the start time and date, a status
 * label with its own icon and colours, the appointment type, and either the service names or the
 * customer address. The status string given to the constructor changes only how rows with status 1
 * are labelled. Every field is read from the JobHistoryData at the row's position, and a tap on
 * the row's card opens the detail screen with that appointment's id.
 */
package com.employee.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.MissedAppointmentDetail;
import com.employee.app.models.job_history.JobHistoryData;

import java.util.List;

public class AppHistoryAdapter extends RecyclerView.Adapter<AppHistoryAdapter.AppHistoryHolder> {

    /**
     * Kept by reference; getItemCount and every bind read it, so it must not be null.
     */
    List<JobHistoryData> appointments;
    private Context context;
    /**
     * Compared with "5" whenever a row with status 1 is bound, so it must not be null at that
     * point.
     */
    String status;

    public AppHistoryAdapter(List<JobHistoryData> appointments, Context context, String status) {
        this.appointments = appointments;
        this.context = context;
        this.status = status;
    }


    @NonNull
    @Override
    public AppHistoryAdapter.AppHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_appointment_history, parent, false);


        // create ViewHolder
        AppHistoryHolder viewHolder = new AppHistoryHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AppHistoryHolder holder, int position) {
        // Each item must have a client, or this call fails.
        holder.txt_name.setText(appointments.get(position).getClient().getName());

        // The time and the date text both come from the same start-time value, formatted two ways
        // by Utility.
        holder.txt_time.setText(Utility.formatTimeArrival(appointments.get(position).
                getAppointmentStartTime()));
        holder.txt_request_time.setText(Utility.formatDate(appointments.get(position).getAppointmentStartTime()));

        // Reset to visible on every bind because the cancelled branch hides the icon. Without this
        // reset, a recycled row would stay hidden.
        holder.img_today.setVisibility(View.VISIBLE);
        // Status codes: 1 is pending, 4 processing, 2 cancelled and 3 completed. Any other value
        // gets a neutral colour, an empty label and the reminder icon.
        if (appointments.get(position).getStatus() == 1) {
            //Pending
            holder.txt_type.setTextColor(Color.parseColor("#FEB52B"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_start_apt));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
            // When the adapter's status is "5", a row with status 1 reads Upcoming in a different
            // colour instead of Pending.
            if(status.equals("5")){
                holder.txt_apt_status.setTextColor(Color.parseColor("#2C63FB"));
                holder.txt_apt_status.setText("Upcoming");
            }else {
                holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
                holder.txt_apt_status.setText("Pending");
            }
        } else if (appointments.get(position).getStatus() == 4) {
            // Processing

            holder.txt_time.setTextColor(Color.parseColor("#1F0A72"));
            holder.txt_apt_status.setTextColor(Color.parseColor("#1F0A72"));
            holder.txt_type.setTextColor(Color.parseColor("#1F0A72"));

            holder.txt_apt_status.setText("Processing");
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_diamond));
        } else if (appointments.get(position).getStatus() == 2) {
            // Cancel
            holder.txt_type.setTextColor(Color.parseColor("#3e780a"));
            holder.txt_apt_status.setTextColor(Color.parseColor("#D6492F"));
            holder.txt_time.setTextColor(Color.parseColor("#D6492F"));
            // Cancelled rows show no icon; the reset above brings it back when the view is reused
            // for another row.
            holder.img_today.setVisibility(View.GONE);
            holder.txt_apt_status.setText("Cancelled");
        } else if (appointments.get(position).getStatus() == 3) {
            // Complete

            holder.txt_type.setTextColor(Color.parseColor("#3e780a"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_green));
            holder.txt_time.setTextColor(Color.parseColor("#3e780a"));
            holder.txt_apt_status.setTextColor(Color.parseColor("#3e780a"));
            holder.txt_apt_status.setText("Completed");
        } else {
            holder.txt_type.setTextColor(Color.parseColor("#3FAAC9"));
            holder.txt_time.setTextColor(Color.parseColor("#3FAAC9"));
            holder.txt_apt_status.setTextColor(Color.parseColor("#3FAAC9"));
            holder.txt_apt_status.setText("");
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_reminder));
        }


        // Type codes 1, 2, 3, 6 and 7 map to labels. Any other value, such as 4 or 5, leaves the
        // type text empty.
        int appointmenttype = appointments.get(position).getAppointmentType();
        String appointmenttype_text = "";
        if (appointmenttype == 1) {
            appointmenttype_text = "Walk In";
        } else if (appointmenttype == 2) {
            appointmenttype_text = "Call";
        } else if (appointmenttype == 3) {
            appointmenttype_text = "Online";
        } else if (appointmenttype == 6) {
            appointmenttype_text = "Paytm";
        } else if (appointmenttype == 7) {
            appointmenttype_text = "Google SalonAppointment";
        }
        holder.txt_type.setText(appointmenttype_text);


        //Displaying services, or the address when there are none
        if (appointments.get(position).getServices() != null) {
            // Every name is followed by a comma, so two services named A and B give "A,B," with a
            // trailing comma.
            String t = "";
            for (int i = 0; i < appointments.get(position).getServices().size(); i++) {
                t += appointments.get(position).getServices().get(i).getName() + ",";
            }
            holder.txt_address.setText(t);
        } else {
            // When services is null, a customer address must be present, or this call fails.
            holder.txt_address.setText(appointments.get(position).
                    getCustomerAddress().getAddress());
        }

        holder.card_apt.setOnClickListener(view -> {
            // Cancelled (2) and completed (3) rows and every other status open MissedAppointmentDetail,
            // the one detail screen for jobs and appointments, with the id under "Appmnt_id".
            if (appointments.get(position).getStatus() == 2 || appointments.get(position).getStatus() == 3) {
                //Cancel or Completed status
                Intent i = new Intent(context, MissedAppointmentDetail.class);
                i.putExtra("Appmnt_id", appointments.get(position).getId());
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, MissedAppointmentDetail.class);
                i.putExtra("Appmnt_id", appointments.get(position).getId());
                context.startActivity(i);
            }
        });

        // The daily-rate section is hidden on every row, whatever the status.
        holder.rl_daily_rate.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * The fields are package-visible so the binding class can assign them. ButterKnife.bind fills
     * them in the constructor.
     */
    public class AppHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.txt_address)
        TextView txt_address;

        @BindView(R.id.txt_time)
        TextView txt_time;

        @BindView(R.id.txt_type)
        TextView txt_type;

        @BindView(R.id.txt_apt_status)
        TextView txt_apt_status;

        @BindView(R.id.txt_request_time)
        TextView txt_request_time;

        @BindView(R.id.txt_rate)
        TextView txt_rate;

        @BindView(R.id.txt_ontime)
        TextView txt_ontime;

        @BindView(R.id.img_today)
        ImageView img_today;

        @BindView(R.id.card_apt)
        CardView card_apt;

        @BindView(R.id.rl_daily_rate)
        RelativeLayout rl_daily_rate;

        public AppHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
