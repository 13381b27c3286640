/*
 * Lists today's appointments as cards in a RecyclerView. onBindViewHolder fills each row from the
 * list item at its position and styles the type and status by their text, and a tap on the card
 * opens MissedAppointmentDetail with the appointment id. Rows are recycled, so each view holder
 * records the layout's own colors and icon when it is created, and every styling branch sets them,
 * either to a fixed value or back to those defaults. The adapter reads the list as given and never
 * changes it.
 */
package com.employee.app.newHomePage.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TodaysAptAdapter extends RecyclerView.Adapter<TodaysAptAdapter.MyViewHolder> {

    /**
     * Read by position on every bind and by getItemCount; a null list throws when the rows are
     * counted.
     */
    ArrayList<AppointmentToday> todayAppointments;
    private Context context;

    /**
     * HomeFragment passes its activity, which both loads the icons and starts the detail screen.
     */
    public TodaysAptAdapter(ArrayList<AppointmentToday> todayAppointments, Context context) {
        this.todayAppointments = todayAppointments;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_todays_apt, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(todayAppointments.get(position).getClientName());
        holder.txt_time.setText(todayAppointments.get(position).getTime());
        // The request time view is hidden in every row.
        holder.txt_request_time.setVisibility(View.GONE);

        // Types other than star, exclusive or basic get the row's original color and icon back; a
        // null type throws here.
        if (todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star")) {
            holder.txt_type.setTextColor(Color.parseColor("#FEB52B"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_start_apt));
        } else if (todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive")) {
            holder.txt_type.setTextColor(Color.parseColor("#1F0A72"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_diamond));
        } else if (todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("basic")) {
            holder.txt_type.setTextColor(Color.parseColor("#3FAAC9"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_reminder));
        } else {
            holder.txt_type.setTextColor(holder.defaultTypeColors);
            holder.img_today.setImageDrawable(holder.defaultIcon);
        }
        // Pending sets its own colors; other statuses restore the row's original colors.
        if (todayAppointments.get(position).getAppointmentStatus().equalsIgnoreCase("Pending")) {
            holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
        } else {
            holder.txt_apt_status.setTextColor(holder.defaultStatusColors);
            holder.txt_time.setTextColor(holder.defaultTimeColors);
        }
        // Type and status are shown exactly as received, in the server's case, while the matching
        // above ignores case.
        holder.txt_type.setText(todayAppointments.get(position).getAppointmentType());
        holder.txt_apt_status.setText(todayAppointments.get(position).getAppointmentStatus());

        holder.txt_address.setText(todayAppointments.get(position).getServiceName());
        // The listener keeps the position from this bind and reads the list when tapped, so the id
        // comes from whatever item is at that index then.
        holder.card_apt.setOnClickListener(new View.OnClickListener() {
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
        // One row per appointment; an empty list gives no rows.
        return todayAppointments.size();
    }

    /**
     * Bound once in its constructor, then reused for many positions as rows scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_address)
         TextView txt_address;
        @BindView(R.id.txt_time)    TextView txt_time;
        @BindView(R.id.txt_type)
        TextView txt_type;
        @BindView(R.id.txt_apt_status)      TextView txt_apt_status;
        @BindView(R.id.txt_request_time)   TextView txt_request_time;
        @BindView(R.id.img_today)       ImageView img_today;
        @BindView(R.id.card_apt)
        CardView card_apt;
        ColorStateList defaultStatusColors;
        ColorStateList defaultTimeColors;
        ColorStateList defaultTypeColors;
        Drawable defaultIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind, so they hold the layout's values; read later, they would
            // return colors set for an earlier item.
            defaultTypeColors = txt_type.getTextColors();
            defaultIcon = img_today.getDrawable();
            defaultStatusColors = txt_apt_status.getTextColors();
            defaultTimeColors = txt_time.getTextColors();
        }
    }

    /**
     * Parses a timestamp with milliseconds, adds 5 hours 15 minutes and prints a 12-hour time, so
     * 10:00:00.000 becomes 03:15 PM.
     */
    private String formatTimeArrival(String str_date) {

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = input.parse(str_date);// parse input

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar carries the addition over hours and days, so 20:00 gives 01:15 AM.
            c.add(Calendar.HOUR_OF_DAY, 5);
            c.add(Calendar.MINUTE, 15);

            date = c.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both patterns use the default locale, so the AM/PM text and month names follow the
        // device language.
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
        return output.format(date);
    }

    /**
     * Parses the same way but adds 5 hours 30 minutes and prints the day and full month name; a
     * value at 20:00 moves to 01:30, so the printed day goes up by one.
     */
    private String formatDate(String str_date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = input.parse(str_date);// parse input

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.HOUR_OF_DAY, 5);
            c.add(Calendar.MINUTE, 30);

            date = c.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat output = new SimpleDateFormat("dd-MMMM");
        return output.format(date);
    }
}
