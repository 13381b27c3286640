/*
 * Binds one card per past job, showing client, times, appointment type, services or address, a
 * status label with color and icon, and product revenue when it is non-zero. Each holder saves its
 * views' original text colors when it is built, and the bind restores them whenever a branch does
 * not set its own color, so recycled cards do not keep another job's styling.
 */
package com.employee.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.MissedAppointmentDetail;
import com.employee.app.models.job_history.JobHistoryData;

import java.util.List;

/**
 * Lists past jobs; tapping a card opens MissedAppointmentDetail with that job's id.
 */
public class JobHistoryAdapter extends RecyclerView.Adapter<JobHistoryAdapter.JobHistoryHolder> {

    /**
     * Held by reference; the item count always follows this list's current size.
     */
    List<JobHistoryData> jobs;
    private Context context;

    public JobHistoryAdapter(Context context, List<JobHistoryData> jobs) {
        this.jobs = jobs;
        this.context = context;
    }

    @Override
    public JobHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_job_history, parent, false);
        return new JobHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(JobHistoryHolder holder, final int position) {
        holder.txt_name.setText(jobs.get(position).getClient().getName());
        // Both time views are shown or hidden by whether the start time is non-null; txt_time
        // displays the formatted original start time, while txt_request_time displays the
        // formatted start time.
        if (jobs.get(position).getAppointmentStartTime() != null) {
            String time = Utility.formatTimeArrival(jobs.get(position).getAppointmentOriginalStartTime());
            holder.txt_time.setText(time);
            holder.txt_time.setVisibility(View.VISIBLE);
        } else {
            holder.txt_time.setVisibility(View.GONE);
        }
        if (jobs.get(position).getAppointmentStartTime() != null) {
            String time = Utility.formatDate(jobs.get(position).getAppointmentStartTime());
            holder.txt_request_time.setText(time);
            holder.txt_request_time.setVisibility(View.VISIBLE);
        } else {
            holder.txt_request_time.setVisibility(View.GONE);
        }


        // Status 3 is shown as completed and 2 as cancelled. Other codes show the status text in
        // the default colors without an icon.
        if (jobs.get(position).getStatus() == 3) {
            holder.txt_type.setTextColor(Color.parseColor("#3e780a"));

            Drawable img = ContextCompat.getDrawable(context, R.drawable.ic_check_green);
            holder.img_today.setImageDrawable(img);
            holder.img_today.setVisibility(View.VISIBLE);
            holder.txt_apt_status.setTextColor(Color.parseColor("#3e780a"));
            holder.txt_apt_status.setText("Completed");

        } else if (jobs.get(position).getStatus() == 2) {
            // Cancelled keeps txt_type in the same color as completed; only the status text gets
            // its own color.
            holder.txt_type.setTextColor(Color.parseColor("#3e780a"));

            holder.txt_apt_status.setTextColor(Color.parseColor("#D6492F"));
            holder.img_today.setVisibility(View.GONE);
            holder.txt_apt_status.setText("Cancelled");
        } else {
            holder.txt_type.setTextColor(holder.defaultTypeColors);
            holder.txt_apt_status.setTextColor(holder.defaultStatusColors);
            holder.img_today.setVisibility(View.GONE);
            holder.txt_apt_status.setText(jobs.get(position).getStatusText());
        }

        // Runs after the status block, so a "Pending" status text, in any letter case, overrides
        // the status color chosen above and also colors txt_time. Any other status text resets
        // txt_time to its saved default.
        if (jobs.get(position).getStatusText().equalsIgnoreCase("Pending")) {
            holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
        } else {
            holder.txt_time.setTextColor(holder.defaultTimeColors);
        }

        String type = "";
        // Codes without a case here, such as 4 or 5, leave the type label empty.
        switch (jobs.get(position).getAppointmentType()) {
            case 1:
                type = "Walk In";
                break;
            case 2:
                type = "Call";
                break;

            case 3:
                type = "Online";
                break;

            case 6:
                type = "Paytm";
                break;

            case 7:
                type = "Google SalonAppointment";
                break;
        }

        holder.txt_type.setText(type);
        // When services exist, each name is followed by a comma, so "Haircut" and "Facial" show
        // "Haircut,Facial,". Otherwise the customer address is shown instead.
        if (jobs.get(position).getServices() != null) {
            String txt = "";
            for (int i = 0; i < jobs.get(position).getServices().size(); i++) {
                txt = txt + jobs.get(position).getServices().get(i).getName() + ",";
            }
            holder.txt_address.setText(txt);
        } else {
            holder.txt_address.setText(jobs.get(position).getCustomerAddress().getAddress());
        }

        holder.card_apt.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MissedAppointmentDetail.class);
                // MissedAppointmentDetail reads the job id from the "Appmnt_id" extra.
                intent.putExtra("Appmnt_id", jobs.get(position).getId());
                context.startActivity(intent);

            }
        });
        // A revenue of 250 shows the row with text "250"; a revenue of 0 hides the whole row.
        if (jobs.get(position).getProductRevenue() != 0) {
            holder.rl_daily_rate.setVisibility(View.VISIBLE);
            holder.txt_ontime.setText(jobs.get(position).getProductRevenue() + "");
        } else {
            holder.rl_daily_rate.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public class JobHistoryHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_address;
        TextView txt_time;
        TextView txt_type;
        TextView txt_apt_status;
        TextView txt_request_time;
        TextView txt_ontime;
        ImageView img_today;

        CardView card_apt;
        RelativeLayout rl_daily_rate;
        ColorStateList defaultTimeColors;
        ColorStateList defaultStatusColors;
        ColorStateList defaultTypeColors;

        public JobHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind changes colors, so these hold the layout's
            // original color lists for onBindViewHolder to restore.
            defaultTimeColors = txt_time.getTextColors();
            defaultStatusColors = txt_apt_status.getTextColors();
            defaultTypeColors = txt_type.getTextColors();
        }
    }
}
