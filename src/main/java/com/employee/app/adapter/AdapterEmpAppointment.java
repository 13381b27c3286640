/*
 * Lists an employee's appointments page by page, with a spinner row at the end while a page loads.
 * Data rows and spinner rows share one list and differ by the type each AppointmentEmpData
 * carries, which getItemViewType and onCreateViewHolder turn into a holder class. setInitialData
 * replaces the list, addData appends a page, and addProgress and removeProgress add and drop the
 * spinner at the end. Each of these calls reports its change to RecyclerView, so rows update in
 * place. Tapping a data row opens MissedAppointmentDetail for that appointment.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.models.EmployeeAppointment.AppointmentEmpData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterEmpAppointment extends RecyclerView.Adapter {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_PROG = 1;

    /**
     * This is the caller's own list object, not a copy, and addData, addProgress and
     * removeProgress change it in place.
     */
    private List<AppointmentEmpData> list;
    Activity activity;

    public AdapterEmpAppointment(Activity myActivity, List<AppointmentEmpData> appointments) {
        this.list = appointments;
        this.activity = myActivity;

    }

    public void setInitialData(List<AppointmentEmpData>  list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * Appends the next page of items to the list.
     */
    public void addData(List<AppointmentEmpData> list1) {
        // last is the old size, so the new items start there: 10 old and 5 new items report
        // positions 10 to 14 as inserted.
        int last = list.size();
        Log.i("sizeing", "size of new: " + list1.size() + " old: " + list.size());
        list.addAll(list1);
        Log.i("sizeing", "size: " + list.size());
        notifyItemRangeInserted(last, list1.size());
    }



    public void addProgress() {
        // No spinner is added to an empty list, so the first page never shows one.
        if (list != null && list.size() > 0) {
            list.add(new AppointmentEmpData(TYPE_PROG));
            notifyItemInserted(list.size()-1);
        }

    }


    /**
     * This removes whatever item is last, so it drops the spinner only when no page was appended
     * after addProgress.
     */
    public void removeProgress() {
        int last = 0;
        if (list != null && list.size() > 0) {
            last = list.size();
        }
        if (last > 0) {
            list.remove(last - 1);
            notifyItemRemoved(last - 1);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position).getType();
        }
        return TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;
        // Any type other than the two constants leaves vh null.
        switch (viewType) {
            case TYPE_DATA:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emp_appointment, parent, false);
                vh = new AdapterEmpAppointment.MyViewHolder(v);
                break;
            case TYPE_PROG:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyc_progress, parent, false);
                vh = new ViewHolder2(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Spinner rows get no binding, and their holder only shows its layout.
        if (list.get(position).getType() == TYPE_DATA) {
            AdapterEmpAppointment.MyViewHolder holder1 = (AdapterEmpAppointment.MyViewHolder) holder;
            holder1.txtViewCustomerName.setText(list.get(position).getCustomerName());
            int totalRevenue = 0;
            if (list.get(position).getServices().size() > 0) {
                String servicesName = "";
                for (int i = 0; i < list.get(position).getServices().size(); i++) {
                    // Each name is followed by a comma, so two services give Cut,Wash, with a
                    // trailing comma.
                    servicesName = servicesName + list.get(position).getServices().get(i).getName() + ",";
                    // The cast applies to each running sum, so fractions are dropped step by step:
                    // revenues 10.6 and 20.7 give 10, then 30.
                    totalRevenue = (int) (totalRevenue + list.get(position).getServices().get(i).getRevenue());
                }
                holder1.txtViewServicesName.setText(servicesName);
            } else {
                // This branch runs only when the services list is empty, so no name is shown.
                holder1.txtViewServicesName.setText("");
            }
            holder1.txtViewEmpAmount.setText(String.valueOf(totalRevenue));
            holder1.getTxtViewEmpTime.setText(Utility.getFinalTime(list.get(position).getStartTime()));

            // When the tap happens, the listener reads the item at the position captured at bind
            // time.
            holder1.cardForEmpAppointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MissedAppointmentDetail.class);
                    // MissedAppointmentDetail receives the appointment id under the key
                    // "Appmnt_id".
                    intent.putExtra("Appmnt_id", list.get(position).getAppointmentId());
                    activity.startActivity(intent);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtViewEmp_customerName)
        TextView txtViewCustomerName;
        @BindView(R.id.txtViewEmp_amount)
        TextView txtViewEmpAmount;
        @BindView(R.id.txtViewEmp_time)
        TextView getTxtViewEmpTime;
        @BindView(R.id.txtView_services_name)
        TextView txtViewServicesName;
        @BindView(R.id.card_for_emp_appointment)
        CardView cardForEmpAppointment;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private ProgressBar progress_;

        public ViewHolder2(View itemView) {
            super(itemView);
            progress_ = itemView.findViewById(R.id.progress_);
        }
    }

    /**
     * Splits the input at T and keeps the part before it as the day. The part after it, less its
     * last 8 characters, is parsed as 24-hour HH:mm and reformatted as 12-hour hh:mm with an AM/PM
     * marker, so 14:05 becomes 02:05 PM. Input without a T, or with a time part shorter than 8
     * characters, throws. If parsing fails, the result is the day followed by null.
     */
    public String getDateTimeFormate(String date) {
        String formattedDate = null;
        String[] arrOftime = date.split("T");
        String day = arrOftime[0];
        String time = arrOftime[1];
        time = time.substring(0, time.length() - 8);
        DateFormat df_in = new SimpleDateFormat("HH:mm");
        final DateFormat df_out = new SimpleDateFormat("hh:mm aa");

        try {
            // Converting the input String to Date
            java.util.Date date_in = df_in.parse(time);
            // Changing the format of date and storing it in String
            formattedDate = df_out.format(date_in);
            // Displaying the date
            System.out.println(formattedDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        String finalDate = day + " " + formattedDate;
        return finalDate;

    }
}
