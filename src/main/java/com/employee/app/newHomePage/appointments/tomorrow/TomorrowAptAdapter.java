/*
 * Shows a list of appointments as cards in a RecyclerView. onCreateViewHolder inflates a row, and
 * MyViewHolder binds its views and records their starting colours and icon. onBindViewHolder fills
 * the row from the appointment at that position and puts those starting values back when no
 * special case applies, so a reused row keeps no styling from its last appointment. Two helpers
 * parse the server timestamp, shift it and turn it into a clock time and a day-month label, and
 * tapping a card opens MissedAppointmentDetail for that appointment.
 */
package com.employee.app.newHomePage.appointments.tomorrow;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.models.Appointment.AppointmentData;
import com.employee.app.models.Appointment.Service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TomorrowAptAdapter extends RecyclerView.Adapter<TomorrowAptAdapter.MyViewHolder> {
    /**
     * Read on every bind and count, so it must not be null.
     */
    List<AppointmentData> todayAppointments;
    /**
     * Used to load the type icons and to start the detail screen on a tap.
     */
    private Context context;

    public TomorrowAptAdapter(List<AppointmentData> todayAppointments, Context context) {
        this.todayAppointments = todayAppointments;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todays_apt
                , parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.txt_name.setText(todayAppointments.get(position).getClientName());
        // Both labels come from the same timestamp through different helpers, and when it fails to
        // parse the raw string is shown.
        holder.txt_time.setText(formatTimeArrival(todayAppointments.get(position).getTime()));
        holder.txt_request_time.setText(formatDate(todayAppointments.get(position).getTime()));

        // Type matching ignores case. Only "star", "exclusive" and "basic" set a colour and icon;
        // any other value gets the row's original colour and icon back.
        if(todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star")){
            holder.txt_type.setTextColor(Color.parseColor("#FEB52B"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_start_apt));
        }else if(todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive")){
            holder.txt_type.setTextColor(Color.parseColor("#1F0A72"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_diamond));
        }else if(todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("basic")){
            holder.txt_type.setTextColor(Color.parseColor("#3FAAC9"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_basic_reminder));
        }else {
            // The defaults were captured when the holder was built. Without them, a recycled row
            // would keep the previous appointment's colour and icon.
            holder.txt_type.setTextColor(holder.defaultTypeColor);
            holder.img_today.setImageDrawable(holder.defaultImage);
        }
        // A status of "Pending" (any case) colours both the status and the time. Other statuses get
        // the row's original colours back.
        if(todayAppointments.get(position).getStatusText().equalsIgnoreCase("Pending")){
            holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
        }else {
            holder.txt_apt_status.setTextColor(holder.defaultStatusColor);
            holder.txt_time.setTextColor(holder.defaultTimeColor);
        }
        // The raw value is shown as text, so "STAR" gets the star styling but still reads "STAR".
        holder.txt_type.setText(todayAppointments.get(position).getAppointmentType());
        holder.txt_apt_status.setText(todayAppointments.get(position).getStatusText());

        // Every name is followed by a comma, the last one too: services "Cut" and "Wash" give
        // "Cut,Wash,". With no services the text is empty.
        String serviceNames="";
        for (int i=0; i<todayAppointments.get(position).getServices().size(); i++){
            serviceNames = serviceNames+todayAppointments.get(position).getServices().get(i).getName()+",";
        }
        holder.txt_address.setText(serviceNames);
        // A new listener replaces the old one on each bind, and it reads the list at the bound
        // position only when clicked.
        holder.card_apt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MissedAppointmentDetail.class);
                // The detail screen gets the appointment id under the key "Appmnt_id".
                intent.putExtra("Appmnt_id",todayAppointments.get(position).getAppointmentId());
                context.startActivity(intent);
            }
        });

        // A score of 0 hides the whole rating block. Otherwise score 4 with rating 0 shows "4" and
        // " : ", and score 4 with rating 5 shows "4" and "5".
        if(todayAppointments.get(position).getPunctualScore() != 0) {
            holder.rl_daily_rate.setVisibility(View.VISIBLE);
            holder.txt_ontime.setText(""+todayAppointments.get(position).getPunctualScore());
            if(todayAppointments.get(position).getRating() > 0){
                holder.txt_rate.setText(""+todayAppointments.get(position).getRating());
            }else {
                holder.txt_rate.setText(" : ");
            }
        }else {
            // GONE also frees the space the block would take up.
            holder.rl_daily_rate.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return todayAppointments.size();
    }

    /**
     * Inner class, so each holder carries a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.img_today)
        ImageView img_today;

        @BindView(R.id.card_apt)
        CardView card_apt;

        @BindView(R.id.rl_daily_rate)
        RelativeLayout rl_daily_rate;

        @BindView(R.id.txt_rate)
        TextView txt_rate;

        @BindView(R.id.txt_ontime)
        TextView txt_ontime;

        /**
         * Taken once, from the row as inflated, before any bind changes them.
         */
        ColorStateList defaultTypeColor;
        ColorStateList defaultStatusColor;
        ColorStateList defaultTimeColor;
        Drawable defaultImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, or the getTextColors and getDrawable calls below would run
            // on null fields.
            ButterKnife.bind(this, itemView);
            defaultTypeColor = txt_type.getTextColors();
            defaultStatusColor = txt_apt_status.getTextColors();
            defaultTimeColor = txt_time.getTextColors();
            defaultImage = img_today.getDrawable();

        }
    }

    // Shifts the server time by 5 h 15 min and formats it as a clock time
    private String formatTimeArrival(String str_date) {
        // The pattern has no zone, so the string is read in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = formatter.parse(str_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The shift can roll into the next day: a time of 20:00:00.000 becomes 01:15 AM.
            calendar.add(Calendar.HOUR_OF_DAY, 5);
            calendar.add(Calendar.MINUTE, 15);
            date = calendar.getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
            // On a parse error the input comes back unchanged, so the row shows the raw string.
            return str_date;
        }
        // Twelve-hour clock with an AM/PM marker, for example 10:00 plus 5 h 15 min gives "03:15
        // PM".
        SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
        String dateStr = formatter2.format(date);
        return dateStr;
    }

    // Shifts the server time by 5 h 30 min and formats it as day and month
    private String formatDate(String str_date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = formatter.parse(str_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // A time of 20:00 plus 5 h 30 min lands at 01:30 the next day, so the label shows the
            // next day.
            calendar.add(Calendar.HOUR_OF_DAY, 5);
            calendar.add(Calendar.MINUTE, 30);
            date = calendar.getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
            return str_date;
        }
        // Two-digit day, a hyphen and the full month name in the default locale.
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMMM");
        String dateStr = formatter2.format(date);
        return dateStr;
    }
}
