/*
 * Shows settlement appointments in a RecyclerView, one card per appointment with client name,
 * time, amounts, settlement, payment mode and any payment breakup lines. The caller hands over the
 * list through setData, and onBindViewHolder reads each figure from the entry at the bound
 * position. It also inflates one extra row per breakup item into the holder's container. Tapping a
 * card sets a shared preference flag and opens MissedAppointmentDetail for that appointment.
 * setData only swaps the reference, so the screen refreshes only when the caller notifies the
 * adapter.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Settlement.SettelmentAppointmentDAta;

import java.util.ArrayList;
import java.util.List;

public class AdapterSettlementAppointment
        extends RecyclerView.Adapter<AdapterSettlementAppointment.MyViewHolder> {


    /**
     * Starts empty, so getItemCount returns zero before setData; after setData it is the caller's
     * own list, not a copy.
     */
    private List<SettelmentAppointmentDAta> appointmentData = new ArrayList<>();
    /**
     * Inflates the breakup rows and starts the detail screen.
     */
    Activity activity;

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, which assigns
     * them directly, so they cannot be made private.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_container;
        TextView txtViewClientName;
        TextView txtvIewAmount;
        TextView txtView_pay_mode;
        TextView txtView_revenue;
        TextView txtView_app_commi;
        TextView txtView_share_;
        CardView cardViewAppointment;
        TextView txtViewTime;
        TextView txtView_cash_collected;
        TextView txtView_settel_amt;

        public MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }




    public AdapterSettlementAppointment(Activity myActivity) {
        this.activity = myActivity;
    }

    /**
     * A null argument makes the next getItemCount throw NullPointerException.
     */
    public void setData(List<SettelmentAppointmentDAta> appointmentDate) {
        this.appointmentData = appointmentDate;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_settle_appointment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.txtViewClientName.setText(appointmentData.get(position).getClientName());

        // Each part is cut to int before adding, so commission 120.7 and fee 30.6 show as ₹150
        // rather than ₹151.
        holder.txtvIewAmount.setText("\u20b9" +
                String.valueOf((int) appointmentData.get(position).getCommission() +
                        (int) appointmentData.get(position).getHomeServiceConveyanceFee()));
        holder.txtView_app_commi.setText("\u20b9" +
                String.valueOf(appointmentData.get(position).getCommission()));
        holder.txtView_revenue.setText("\u20b9" + String.valueOf((int) appointmentData
                .get(position).getRevenu()));
        holder.txtView_cash_collected.setText("\u20b9" + String.valueOf((int) appointmentData
                .get(position).getAmountCollected()));
        holder.txtViewTime.setText(appointmentData.get(position).getAppointmentStartTime());
        // Settlement is the employee share minus the cash collected. For example, share 500 and
        // collected 650 give -150, shown after CURRENCY1; the int cast drops any fraction toward
        // zero.
        double satllelent = appointmentData.get(position).getEmployeeShare() -
                appointmentData.get(position).getAmountCollected();
        holder.txtView_settel_amt.setText(AppConstant.CURRENCY1 +
                (int) satllelent);


        // The container is cleared for every row, so a recycled row with no breakup shows none.
        holder.ll_container.removeAllViews();
        if (appointmentData.get(position).getPaymentBreakup() != null &&
                appointmentData.get(position).getPaymentBreakup().size() > 0) {
            for (int i = 0; i < appointmentData.get(position).getPaymentBreakup().size(); i++) {
                // With a null parent, the row's root layout params from the XML are ignored, and
                // addView gives it the container's default params.
                View view = activity.getLayoutInflater().inflate(R.layout.row_payshare_appointment, null);
                TextView textViewReason = view.findViewById(R.id.txtView_reason);
                TextView textViewAmount = view.findViewById(R.id.txtView_revenue);
                // A negative amount gets a leading minus and is shown as its positive int, so
                // -40.5 becomes "-", then CURRENCY, then 40. Positive amounts use the rupee sign
                // literal instead of CURRENCY.
                if (appointmentData.get(position).getPaymentBreakup().get(i).getAmount() < 0) {
                    textViewAmount.setText("-" + AppConstant.CURRENCY +
                            (int) appointmentData.get(position).getPaymentBreakup().get(i).getAmount() * (-1));
                } else {
                    textViewAmount.setText("\u20b9" +
                            (int) appointmentData.get(position).getPaymentBreakup().get(i).getAmount());
                }
                textViewReason.setText(appointmentData.get(position).getPaymentBreakup().get(i).getName());
                holder.ll_container.addView(view);
            }
        }


        holder.txtView_share_.setText(AppConstant.CURRENCY + (int) appointmentData.get(position)
                .getEmployeeShare());


        // Only method 5 picks the first text; every other value, including unknown ones, shows the
        // partner text.
        if (appointmentData.get(position).getPaymentMethod() == 5) {
            holder.txtView_pay_mode.setText("Paid To Glowhub");
        } else {
            holder.txtView_pay_mode.setText("Paid To Partner");
        }

        // The click reads the entry at the position captured in this bind, and both extras carry
        // the same appointment id.
        holder.cardViewAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeuSalonsSharedPrefrence.setSomeWhereElse(true);
                Intent intent = new Intent(activity, MissedAppointmentDetail.class);
                intent.putExtra("Appmnt_id", appointmentData.get(position).getAppointmentId());
                intent.putExtra("outsider", appointmentData.get(position).getAppointmentId());
                activity.startActivity(intent);

            }
        });


    }


    /**
     * Appends " ," after every name, so [a, b] gives "a ,b ," and an empty list gives "".
     */
    private String getNameList(List<String> listName) {
        String reNames = "";

        for (int i = 0; i < listName.size(); i++) {
             reNames = reNames +  listName.get(i) + " ,";
        }
        return reNames;

    }

    @Override
    public int getItemCount() {
        return appointmentData.size();
    }
}
