/*
 * Shows a list of billing appointments in a RecyclerView, mixing appointment cards with a trailing
 * progress row used while more data loads. Each Datum's type picks the row kind: 0 for an
 * appointment card and 100 for the progress sentinel. Both addProgress and removeProgress edit the
 * same list that setList installs. On a card, Edit opens CartActivity and Complete opens
 * CompleteAppointmentActivity, each receiving the appointment as Gson JSON. Two constructor flags
 * decide which of these actions are shown.
 */
package com.employee.app.adapter.billing;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.activities.billing.CartActivity;
import com.employee.app.activities.billing.CompleteAppointmentActivity;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.billing.CurrentAppointment.Datum;
import com.google.gson.Gson;

import java.util.List;

public class AppointmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Datum> list;
    /**
     * When true, the action strip (linear_) holding Edit and Complete is hidden on every
     * appointment card.
     */
    private boolean hide_view;
    /**
     * When true, Complete is hidden and the Edit intent also carries CartActivity.IS_UNALLOTED.
     */
    private boolean isUnalloted;

    public AppointmentsAdapter(List<Datum> list, boolean hide_view,boolean isUnalloted) {
        this.list = list;
        this.hide_view = hide_view;
        this.isUnalloted = isUnalloted;
    }

    /**
     * Swaps in a new list reference and redraws every row; later addProgress and removeProgress
     * calls change this same list object.
     */
    public void setList(List<Datum> list) {
        this.list = list;
        Log.i("sizeing", "initial size: " + this.list.size());
        notifyDataSetChanged();
    }

    /**
     * Appends a sentinel Datum of type 100, which adds a loading row at the end. Nothing happens
     * on a null or empty list, so an empty screen never shows only the spinner.
     */
    public void addProgress()
    {
        if (list != null && list.size() > 0) {
            Log.i("sizeing","remove progress size: " + list.size());
            list.add(new Datum(100));
            notifyItemInserted(list.size() - 1);
        }
    }

    /**
     * Removes whatever is last and notifies that position, so it expects the last row to be the
     * sentinel added by addProgress. A null or empty list is left untouched.
     */
    public void removeProgress(){
        int size = 0;
        if (list != null && list.size() > 0) {
            size = list.size();
        }
        Log.i("sizeing","remove progress size: " + size);
        if (size > 0) {
            list.remove(size -1);
            notifyItemRemoved(size -1);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position).getType();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        // Only types 0 and 100 are inflated, so every Datum in the list must carry one of those
        // two types.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment, parent, false);
                holder = new AppointmentsAdapter.ViewHolderData(view);
                break;
            case 100:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_progress, parent, false);
                holder = new AppointmentsAdapter.ProgressViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int index) {
        // Progress rows have nothing to bind; only appointment cards are filled in.
        if (list.get(index).getType() == 0) {
            final AppointmentsAdapter.ViewHolderData viewHolderData = (AppointmentsAdapter.ViewHolderData) holder;

            final CardView card_ = viewHolderData.card_;

            TextView txt_customer_name = (TextView) card_.findViewById(R.id.txt_name);
            TextView txt_phone = (TextView) card_.findViewById(R.id.txt_phone);
            TextView txt_edit = (TextView) card_.findViewById(R.id.txt_edit);

            txt_customer_name.setText(list.get(index).getClient().getName());
            // Concatenating with "" gives setText a string, whatever type the phone number has.
            txt_phone.setText("" + list.get(index).getClient().getPhoneNumber());

            LinearLayout linear_ = (LinearLayout) card_.findViewById(R.id.linear_);
            if (hide_view) {
                linear_.setVisibility(View.GONE);
            } else {
                linear_.setVisibility(View.VISIBLE);

                txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The appointment at the bind-time index is serialized with Gson and sent
                        // as an extra; the unalloted flag is added only when it is true.
                        Intent i = new Intent(card_.getContext(), CartActivity.class);
                        i.putExtra("com.beusalons.billingapp.cartactivity.data", new Gson().toJson(list.get(index)));
                        if(isUnalloted){
                            i.putExtra(CartActivity.IS_UNALLOTED,true);
                        }
                        card_.getContext().startActivity(i);
                    }
                });

                final TextView txt_complete = card_.findViewById(R.id.txt_complete);
                // Visibility is only ever set to GONE here, so Complete stays visible only for
                // adapters built with isUnalloted false.
                if(isUnalloted){
                    txt_complete.setVisibility(View.GONE);
                }
                txt_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Complete uses a separate extra key from Edit, so
                        // CompleteAppointmentActivity reads the same JSON under its own name.
                        Intent i = new Intent(card_.getContext(), CompleteAppointmentActivity.class);
                        i.putExtra("com.beusalons.billingapp.cartactivity.data.complete", new Gson().toJson(list.get(index)));
                        card_.getContext().startActivity(i);
                    }
                });

            }

            LinearLayout linear_payable = (LinearLayout) card_.findViewById(R.id.linear_payable);
            // The payable block appears only for amounts above zero. The int cast truncates the
            // amount, so 499.9 shows as CURRENCY + "499". Paid amounts are green, and unpaid ones
            // use the black_ninety colour.
            if (list.get(index).getPayableAmount() > 0.0) {
                linear_payable.setVisibility(View.VISIBLE);

                TextView txt_payable = (TextView) card_.findViewById(R.id.txt_payable);
                txt_payable.setText(AppConstant.CURRENCY + (int) list.get(index).getPayableAmount());

                TextView txt_payable_info = (TextView) card_.findViewById(R.id.txt_payable_info);
                if (list.get(index).getPaid()) {
                    txt_payable_info.setText("Amount paid: ");
                    txt_payable.setTextColor(ContextCompat.getColor(card_.getContext(),R.color.colorGreen));
                } else {
                    txt_payable_info.setText("Amount to be paid: ");
                    txt_payable.setTextColor(ContextCompat.getColor(card_.getContext(),R.color.black_ninety));
                }

            } else {
                linear_payable.setVisibility(View.GONE);
            }


            // Appointment type 3 changes the Edit label to "Edit Employee"; every other type keeps
            // "Edit".
            if(list.get(index).getAppointmentType() == 3 ){
                txt_edit.setText("Edit Employee");
            }else{
                txt_edit.setText("Edit");
            }

        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * Holder for appointment cards; the adapter_appointment root must be a CardView for the cast
     * to succeed.
     */
    public class ViewHolderData extends RecyclerView.ViewHolder {
        private CardView card_;

        public ViewHolderData(@NonNull View itemView) {
            super(itemView);
            card_ = (CardView) itemView;
        }
    }

    /**
     * Holder for the progress row; the adapter_progress root must be a LinearLayout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView;
        }
    }
}
