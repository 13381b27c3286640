/*
 * Supplies the rows of a RecyclerView listing missed appointments, one row per MissedAptData in
 * the list given to the constructor. onCreateViewHolder inflates row_missed_apt, and the holder
 * binds its views through ButterKnife while keeping the status and time colours the layout starts
 * with. onBindViewHolder copies the item's name, times, type, status, reason and services into the
 * row, picks an icon and colours from type and status, and makes the card open
 * MissedAppointmentDetail with the appointment id. Holders are reused, so each bind sets the icon,
 * colours and reason visibility for both outcomes.
 */
package com.employee.app.newHomePage.appointments.missed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class MissedAptAdapter extends RecyclerView.Adapter<MissedAptAdapter.MyViewHolder> {
    /**
     * Used to load the icon drawables and to start the detail screen from a tapped card.
     */
    private Context context;

    /**
     * Held as passed, not copied; getItemCount and every bind read this list directly.
     */
    ArrayList<MissedAptData> todayAppointments;

    public MissedAptAdapter(ArrayList<MissedAptData> todayAppointments, Context context) {
        this.todayAppointments = todayAppointments;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout parameters and RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_missed_apt, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(todayAppointments.get(position).getClientName());
        holder.txt_time.setText(todayAppointments.get(position).getAppointmentTime());
        holder.txt_request_time.setText(todayAppointments.get(position).getRequestTime());
        // Type matching ignores case. A null type, or any value other than star, exclusive or
        // Basic, clears the icon.
        if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star")) {
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_inactive));
        } else if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive")) {
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_exclusive_inactive));

        } else if (todayAppointments.get(position).getAppointmentType() != null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("Basic")) {
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_inactive));
        } else {
            // Clearing matters because a reused holder may still show the icon of the item it held
            // before.
            holder.img_today.setImageDrawable(null);
        }
        // Only a Pending status recolours the status and time text. Other statuses get the
        // layout's original colours back.
        if (todayAppointments.get(position).getStatusText() != null &&
                todayAppointments.get(position).getStatusText().equalsIgnoreCase("Pending")) {
            holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
        } else {
            holder.txt_apt_status.setTextColor(holder.defaultStatusColors);
            holder.txt_time.setTextColor(holder.defaultTimeColors);
        }
        // The raw type string is shown even when it matched no icon; a null type leaves the text
        // empty.
        holder.txt_type.setText(todayAppointments.get(position).getAppointmentType());
        holder.txt_apt_status.setText(todayAppointments.get(position).getStatusText());
        // A null or empty reason hides both the divider and the reason container; txt_reason then
        // keeps its old text but is not visible.
        if (todayAppointments.get(position).getReason() != null && todayAppointments.get(position).getReason().length() > 0) {
            holder.view_reason.setVisibility(View.VISIBLE);
            holder.ll_reason.setVisibility(View.VISIBLE);
            holder.txt_reason.setText(todayAppointments.get(position).getReason());
        } else {
            holder.view_reason.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.GONE);
        }

        holder.txt_address.setText(todayAppointments.get(position).getServices());
        // A new listener replaces the previous one on every bind; it captures this bind's position
        // and reads the appointment id only when tapped.
        holder.card_apt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MissedAppointmentDetail.class);
                // The detail screen receives the appointment id under the key Appmnt_id.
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
        TextView txt_apt_status;
        View view_reason;
        LinearLayout ll_reason;
        TextView txt_request_time;
        ImageView img_today;
        CardView card_apt;
        ColorStateList defaultStatusColors;
        ColorStateList defaultTimeColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view fields are null until bind returns, so the default colours can only be read
            // after it.
            ButterKnife.bind(this, itemView);
            // Captured once per holder, before any Pending recolouring, so onBindViewHolder can
            // restore them for items with another status.
            defaultStatusColors = txt_apt_status.getTextColors();
            defaultTimeColors = txt_time.getTextColors();
        }
    }

    /**
     * Parses a timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS using the device's default time
     * zone. It then adds 5 hours 30 minutes and returns the date as day, full month name and year.
     * A time of 20:00 becomes 01:30, so the result is the following day's date.
     */
    private String formatDate(String str_date) {
        Date date = null;
        SimpleDateFormat formattedTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            date = formattedTime.parse(str_date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            date = cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy");
        return sdf.format(date);
    }
}
