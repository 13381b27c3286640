/*
 * Turns a list of HomeReminders into rows of the home screen's reminders list. onCreateViewHolder
 * inflates one row layout per holder, and ButterKnife fills in that row's views. onBindViewHolder
 * writes the title, description and action text, and picks a title color, icon and target screen
 * by the reminder's type. The adapter keeps the caller's list and context by reference. The list
 * size sets the row count, and the context both loads drawables and starts the screens tapped from
 * a row.
 */
package com.employee.app.newHomePage.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.AppointmentActivity;
import com.employee.app.Products.ProductActivity;
import com.employee.app.R;
import com.employee.app.missedAppointment.MissedAppointmentActivity;
import com.employee.app.newHomePage.LeadsActivity;

import java.util.ArrayList;

public class TodaysRemindersAdapter extends RecyclerView.Adapter<TodaysRemindersAdapter.MyViewHolder> {
    ArrayList<HomeReminders> reminders;
    private Context context;

    public TodaysRemindersAdapter(ArrayList<HomeReminders> reminders, Context context) {
        this.reminders = reminders;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_important_reminder, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(reminders.get(position).getTitle());
        holder.txt_reminder_detail.setText(reminders.get(position).getDescription());

        // Type is compared ignoring case, so "products" or "Products" also match here; a getType()
        // that returns null would throw at this call.
        if (reminders.get(position).getType().equalsIgnoreCase("PRODUCTS")){
            holder.txt_name.setTextColor(Color.parseColor("#FD5E5B"));
            holder.img_reminder.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_missing_products));
            holder.txt_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ProductActivity.class));
                }
            });
        }else if (reminders.get(position).getType().equalsIgnoreCase("MISSED_APPOINTMENTS")){
            holder.txt_name.setTextColor(Color.parseColor("#FBB42A"));
            holder.img_reminder.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_missed_appointment_home));
            holder.txt_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(context, MissedAppointmentActivity.class);
                    // leadType 4 goes along as an extra for MissedAppointmentActivity to read; the
                    // LEADS branch sends 1 instead.
                    mIntent.putExtra("leadType", 4);
                    context.startActivity(mIntent);
                }
            });
        }else if (reminders.get(position).getType().equalsIgnoreCase("LEADS")){
            holder.txt_name.setTextColor(Color.parseColor("#2B62FB"));
            holder.img_reminder.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_pending_transaction));
            holder.txt_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(context, LeadsActivity.class);
                    mIntent.putExtra("leadType", 1);
                    context.startActivity(mIntent);
                }
            });
        }else if (reminders.get(position).getType().equalsIgnoreCase("PENDING_APPOINTMENTs")){
            holder.txt_name.setTextColor(Color.parseColor("#2BC999"));
            holder.img_reminder.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_pending_appointment));
            holder.txt_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AppointmentActivity.class));
                }
            });
        }

        // The action text is set for every row whatever its type, including types that match none
        // of the four branches.
        holder.txt_view_all.setText(reminders.get(position).getAction());
    }

    @Override
    public int getItemCount() {
        // This reads the live list size, so callers that change the list must still notify the
        // adapter before the rows refresh.
        return reminders.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. Its four view
     * fields are package-visible so the generated binding can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_reminder_detail;
        TextView txt_view_all;
        ImageView img_reminder;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
