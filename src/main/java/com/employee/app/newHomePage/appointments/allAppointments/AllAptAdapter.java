/*
 * Shows a list of appointments as cards in a RecyclerView, one row_todays_apt row per list entry.
 * onCreateViewHolder inflates the row, and MyViewHolder binds its views and records their starting
 * colors and icon. onBindViewHolder then fills the row from the entry at that position, styles it
 * by appointment type and status, and wires the card to open the detail screen. The list is stored
 * by reference, so the adapter always reads the caller's current list.
 */
package com.employee.app.newHomePage.appointments.allAppointments;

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

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.activities.AppointmentHistoryActivity;
import com.employee.app.models.Appointment.AppointmentData;

import java.util.List;

public class AllAptAdapter extends RecyclerView.Adapter<AllAptAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backing list: its size is the item count, and each bind reads the entry at the given
     * position.
     */
    List<AppointmentData> todayAppointments;

    /**
     * context supplies the type icons and is used to start the detail activity on a card tap.
     */
    public AllAptAdapter(List<AppointmentData> todayAppointments, Context context) {
        this.todayAppointments = todayAppointments;
        this.context = context;
    }

    @Override
    public AllAptAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todays_apt, parent, false);
        return new AllAptAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllAptAdapter.MyViewHolder holder, int position) {

        holder.txt_name.setText(todayAppointments.get(position).getClientName());
        // The arrival time and the request-date line both come from the same getTime value,
        // formatted two ways by Utility.
        holder.txt_time.setText(Utility.formatTimeArrival(todayAppointments.get(position).getTime()));
        holder.txt_request_time.setText(Utility.formatDate(todayAppointments.get(position).getTime()));
        // The first matching branch wins, in this order: type "star", type "exclusive", status
        // text "basic", status text "completed". Every test ignores case, so a type of "Star"
        // takes the first branch.
        if (todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star")) {

            holder.txt_type.setTextColor(Color.parseColor("#FEB52B"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_start_apt));


        } else if (todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive")) {
            holder.txt_type.setTextColor(Color.parseColor("#1F0A72"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_diamond));


        } else if (todayAppointments.get(position).getStatusText().equalsIgnoreCase("basic")) {

            holder.txt_type.setTextColor(Color.parseColor("#3FAAC9"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_reminder));


        } else if (todayAppointments.get(position).getStatusText().equalsIgnoreCase("completed")) {

            holder.txt_type.setTextColor(Color.parseColor("#3e780a"));
            holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_green));


        } else {
            // Holders are recycled, so a row that matches no branch gets back the color and icon
            // captured when its holder was made. Without this it would keep the styling of the
            // last appointment it showed.
            holder.txt_type.setTextColor(holder.defaultTypeColor);
            holder.img_today.setImageDrawable(holder.defaultImage);
        }
        // Only a status of "Pending", in any case, recolors both the status and time texts. Every
        // other status restores their captured defaults, for the same recycling reason.
        if (todayAppointments.get(position).getStatusText().equalsIgnoreCase("Pending")) {
            holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
            holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));


        } else {
            holder.txt_apt_status.setTextColor(holder.defaultStatusColor);
            holder.txt_time.setTextColor(holder.defaultTimeColor);
        }

        holder.txt_type.setText(todayAppointments.get(position).getAppointmentType());
        holder.txt_apt_status.setText(todayAppointments.get(position).getStatusText());
        String name = "";


        // Service names are joined with a comma after each one, so services A and B give "A,B,".
        // An empty list leaves the text empty.
        for (int i = 0; i < todayAppointments.get(position).getServices().size(); i++) {
            name = name + todayAppointments.get(position).getServices().get(i).getName() + ",";
        }
        holder.txt_address.setText(name);


        // Each bind replaces the card's listener. The new listener captures this bind's position
        // and reads the entry at that index when tapped.
        holder.card_apt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both branches open the one appointment-detail screen, MissedAppointmentDetail,
                // with the id under the "Appmnt_id" key, whatever the host screen.
                if (context instanceof AppointmentHistoryActivity) {
                    Intent intent = new Intent(context, MissedAppointmentDetail.class);
                    intent.putExtra("Appmnt_id", todayAppointments.get(position).getAppointmentId());
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent(context, MissedAppointmentDetail.class);
                    intent.putExtra("Appmnt_id", todayAppointments.get(position).getAppointmentId());
                    context.startActivity(intent);
                }


            }
        });

        // A punctual score of zero hides the score panel entirely, and any other value shows it.
        // Inside the panel, a rating above zero is printed as is, while zero or less prints " : ".
        if (todayAppointments.get(position).getPunctualScore() != 0) {
            holder.rl_daily_rate.setVisibility(View.VISIBLE);
            holder.txt_ontime.setText("" + todayAppointments.get(position).getPunctualScore());
            if (todayAppointments.get(position).getRating() > 0) {
                holder.txt_rate.setText("" + todayAppointments.get(position).getRating());
            } else {
                holder.txt_rate.setText(" : ");
            }

        } else {
            holder.rl_daily_rate.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return todayAppointments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        TextView txt_address;
        TextView txt_time;
        TextView txt_type;
        TextView txt_apt_status;
        TextView txt_request_time;

        TextView txt_rate;
        TextView txt_ontime;
        ImageView img_today;
        CardView card_apt;

        RelativeLayout rl_daily_rate;

        /**
         * These hold the text colors and drawable as inflated from the layout, captured before any
         * bind changes them. onBindViewHolder uses them to restore rows that match no special
         * case.
         */
        ColorStateList defaultTypeColor;
        ColorStateList defaultStatusColor;
        ColorStateList defaultTimeColor;
        Drawable defaultImage;

        public MyViewHolder(View itemView) {
            super(itemView);


            // This must run before the lines below, which read from the views it assigns.
            ButterKnife.bind(this, itemView);
            defaultTypeColor = txt_type.getTextColors();
            defaultStatusColor = txt_apt_status.getTextColors();
            defaultTimeColor = txt_time.getTextColors();
            defaultImage = img_today.getDrawable();
        }
    }
}
