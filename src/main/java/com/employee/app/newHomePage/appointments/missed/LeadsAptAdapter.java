/*
 * Displays missed-appointment leads in a RecyclerView, one row_leads_apt row for each
 * MissedAptData in the list. Each bind copies the entry's client name, times and services text
 * into the row, picks an inactive-style icon from the appointment type, builds the type label and
 * hides the reason views. The accept button's listener reads the entry's appointment id when
 * tapped. A private helper turns a timestamp of the form yyyy-MM-dd'T'HH:mm:ss.SSS into a
 * day-month-year string after shifting it by a fixed offset.
 */
package com.employee.app.newHomePage.appointments.missed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.missedAppointment.MissedAptData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Lists missed-appointment leads. Tapping accept on a row opens MissedAppointmentDetail for that
 * appointment.
 */
public class LeadsAptAdapter extends RecyclerView.Adapter<LeadsAptAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backing list, read by position on every bind; its size is the item count.
     */
    ArrayList<MissedAptData> todayAppointments;

    public LeadsAptAdapter(ArrayList<MissedAptData> todayAppointments, Context context) {
        this.todayAppointments = todayAppointments;
        this.context = context;
    }

    @Override
    public LeadsAptAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leads_apt, parent, false);
        return new LeadsAptAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeadsAptAdapter.MyViewHolder holder, int position) {

        holder.txt_name.setText(todayAppointments.get(position).getClientName());
        holder.txt_time.setText(todayAppointments.get(position).getAppointmentTime());
        holder.txt_request_time.setText(todayAppointments.get(position).getRequestTime());
        // Every type check tests for null first. A null or unmatched type clears the icon.
        if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star")) {

            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_inactive));


        } else if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive")) {

            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_exclusive_inactive));


        } else if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("Basic")) {

            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_inactive));

        } else {

            holder.img_today.setImageDrawable(null);

        }

        String text = "";
        // The wave text is appended in parentheses only when it is non-null and non-empty. Type
        // "star" with wave "2" gives "star  (2)", with two spaces, while an empty wave leaves just
        // "star". A null type with a wave present becomes the text "null  (2)".
        if (todayAppointments.get(position).getNotificationWave() != null && todayAppointments.get(position).getNotificationWave().length() > 0) {
            text = todayAppointments.get(position).getAppointmentType() + "  (" + todayAppointments.get(position).getNotificationWave() + ")";
        } else {
            text = todayAppointments.get(position).getAppointmentType();
        }

        holder.txt_type.setText(text);
        // Both reason views are hidden on every bind, and nothing in this adapter shows them
        // again, so the reason line stays hidden in this list.
        holder.view_reason.setVisibility(View.GONE);
        holder.ll_reason.setVisibility(View.GONE);

        // getServices already returns text here, so it is set as is, with no joining step.
        holder.txt_address.setText(todayAppointments.get(position).getServices());
        // Only txt_accept gets a listener, replaced on each bind; it captures this bind's position
        // and reads the entry at that index when tapped.
        holder.txt_accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, MissedAppointmentDetail.class);
                intent.putExtra("Appmnt_id", todayAppointments.get(position).getAppointmentId());
                context.startActivity(intent);


            }
        });

    }


    @Override
    public int getItemCount() {
        return todayAppointments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        TextView txt_address;
        TextView txt_time;
        TextView txt_reason;
        TextView txt_type;
        View view_reason;
        LinearLayout ll_reason;
        TextView txt_request_time;
        TextView txt_accept;
        ImageView img_today;
        CardView card_apt;

        public MyViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Parses str_date as yyyy-MM-dd'T'HH:mm:ss.SSS, adds 5 hours 30 minutes, and prints the result
     * as dd-MMMM-yyyy with the full month name. Both formats use the device's default locale and
     * time zone.
     */
    private String formatDate(String str_date) {

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        Date date = null;
        try {
            date = inputFormat1.parse(str_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries into the next day, month or year as needed. A parsed time of
            // 20:00 becomes 01:30, so the printed date is the following day.
            calendar.add(calendar.HOUR_OF_DAY, 5);
            calendar.add(calendar.MINUTE, 30);
            date = calendar.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outputFormat1 = new SimpleDateFormat("dd-MMMM-yyyy");

        String format_result = outputFormat1.format(date);

        return format_result;
    }


}
