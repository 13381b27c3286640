/*
 * Shows one card per EmployeeDetails entry: the name, punch-in and punch-out times, and revenue
 * with counts for completed and booked appointments. Tapping a card opens EmployeeProfileActivity
 * for that employee. The list passed to the constructor is kept by reference, and getItemCount
 * reports its size. Any change to that list therefore needs a matching RecyclerView notify call on
 * this adapter.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.EmployeeProfileActivity;
import com.employee.app.R;
import com.employee.app.models.Employee.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class AdapterEmployeeDetail extends RecyclerView.Adapter<AdapterEmployeeDetail.MyViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    List<EmployeeDetails> employeeDetailsList=new ArrayList<>();
    Activity act;

    public AdapterEmployeeDetail(Activity activity, List<EmployeeDetails> list) {
        this.act=activity;
        this.employeeDetailsList=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_employee, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtViewEmpName.setText(employeeDetailsList.get(position).getName());
        // Each stat line is the label, three spaces, the revenue, then the count in brackets;
        // revenue 1200 with count 3 gives the label followed by "   1200(3)".
        holder.txtViewAppointmentsCompleted.setText(act.getResources().getString(R.string.appointments_completed)
                +"   "+employeeDetailsList.get(position).getCompletedRevenue()+"("+employeeDetailsList.get(position).getCompletedcount()+")" );
        holder.txtViewAppointmentBooked.setText(act.getResources().getString(R.string.appointment_booked)
                +"   "+employeeDetailsList.get(position).getBookedRevenue()+"("+employeeDetailsList.get(position).getBookedcount()+")");
        // Punch-in shows getFirst() and punch-out shows getLast() of the same getCheckIn() object.
        holder.txtViewPunchInTime.setText(act.getResources().getString(R.string.punch_in_time)+"   "
                +employeeDetailsList.get(position).getCheckIn().getFirst());
        holder.txtViewPunchOutTime.setText(act.getResources().getString(R.string.punch_out_time)+"   "
                +employeeDetailsList.get(position).getCheckIn().getLast());
        // A new listener is set on each bind, replacing the one left from the row this holder
        // showed before.
        holder.cardViewForEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(act, EmployeeProfileActivity.class);
                // The profile screen receives this entry's getuId() under the key emp_id.
                intent.putExtra("emp_id", employeeDetailsList.get(position).getuId());
                act.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return employeeDetailsList.size();
    }

    /**
     * Each annotated field is filled by ButterKnife.bind, which looks up the view by the id given
     * in its annotation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtViewEmpName)
        TextView txtViewEmpName;
        @BindView(R.id.txtViewPunchInTime)
        TextView txtViewPunchInTime;
        @BindView(R.id.txtViewPunchOutTime)
        TextView txtViewPunchOutTime;
        @BindView(R.id.txtViewAppointments_completed)
        TextView txtViewAppointmentsCompleted;
        @BindView(R.id.txtViewAppointment_booked)
        TextView txtViewAppointmentBooked;
        @BindView(R.id.card_for_employee)
        CardView cardViewForEmployee;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
