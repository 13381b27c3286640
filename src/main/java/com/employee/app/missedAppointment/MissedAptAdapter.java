/*
 * Renders missed-appointment rows whose look depends on a numeric status. Status 1 offers an
 * accept action that opens MissedAppointmentDetail for that appointment. Status 3 reports allotment
 * with an optional reason. Status 4 shows the server's status text with a reason. Any other value
 * shows the status text, plus a tick when the appointment went to this employee.
 * MissedAppointmentActivity replaces the data with setData for page 0 and appends later pages with
 * addData.
 */
package com.employee.app.missedAppointment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;

import java.util.ArrayList;
import java.util.List;

public class MissedAptAdapter extends RecyclerView.Adapter<MissedAptAdapter.MyViewHolder> {

    /**
     * The caller owns this list: setData keeps the passed list itself, and addData appends into
     * whichever list is current.
     */
    private ArrayList<MissedAptData> list;
    private Context context;

    public MissedAptAdapter(ArrayList<MissedAptData> list, Context context) {
        this.list = list;
        this.context = context;
    }


    /**
     * Swaps the reference and redraws every row; later addData calls then append into this same
     * list object.
     */
    public void setData(ArrayList<MissedAptData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_missed_appt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Every branch below sets each visibility explicitly, because row views are recycled and
        // would otherwise keep the state of an earlier row.
        holder.txt_apt_time.setText(list.get(position).getAppointmentTime());
        holder.txt_services.setText(list.get(position).getServices());
        holder.txt_req_time.setText(list.get(position).getRequestTime());

        if (list.get(position).getStatus() == 1) {
            holder.txt_accept.setVisibility(View.VISIBLE);
            holder.txt_status.setVisibility(View.GONE);
            holder.img_check.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.GONE);

            // The click sends the appointment id under Appmnt_id, the same name as
            // AppConstant.AID.
            holder.txt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MissedAppointmentDetail.class);
                    intent.putExtra("Appmnt_id", list.get(position).getAppointmentId());
                    context.startActivity(intent);
                }
            });

        } else if (list.get(position).getStatus() == 3) {
            holder.txt_accept.setVisibility(View.GONE);
            holder.txt_status.setVisibility(View.VISIBLE);
            holder.img_check.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.GONE);
            // The reason is written here, but its container stays hidden unless the not-allotted
            // branch below shows it.
            holder.txt_reason.setText(list.get(position).getReason());

            // Order matters: allotted-to-you wins over any reason. A non-empty reason without
            // allotment reads "Not allotted to you" and reveals the reason; otherwise the row
            // reads plain "Allotted".
            if (list.get(position).isAllotedToYou()) {
                holder.img_check.setVisibility(View.VISIBLE);
                holder.txt_status.setText("Allotted to you");
            } else if (list.get(position).getReason() != null && list.get(position).getReason().length() > 0) {
                holder.img_check.setVisibility(View.GONE);
                holder.txt_status.setText("Not allotted to you");
                holder.ll_reason.setVisibility(View.VISIBLE);
                holder.txt_reason.setText(list.get(position).getReason());
            } else {
                holder.img_check.setVisibility(View.GONE);
                holder.txt_status.setText("Allotted");
                holder.ll_reason.setVisibility(View.GONE);
            }

        } else if (list.get(position).getStatus() == 4) {
            // Status 4 always shows the reason container, even when the reason text is empty, next
            // to the server's own status text.
            holder.txt_accept.setVisibility(View.GONE);
            holder.txt_status.setVisibility(View.VISIBLE);
            holder.img_check.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.VISIBLE);
            holder.txt_reason.setText(list.get(position).getReason());
            holder.txt_status.setText(list.get(position).getStatusText());
        } else {
            // Default case: the server's status text is shown, replaced by "Allotted to you" with
            // a tick when isAllotedToYou is true.
            holder.txt_accept.setVisibility(View.GONE);
            holder.txt_status.setVisibility(View.VISIBLE);
            holder.img_check.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.GONE);
            holder.txt_reason.setText(list.get(position).getReason());
            holder.txt_status.setText(list.get(position).getStatusText());

            if (list.get(position).isAllotedToYou()) {
                holder.img_check.setVisibility(View.VISIBLE);
                holder.txt_status.setText("Allotted to you");
            }
        }

    }

    /**
     * Appends and notifies only the new range. With 10 rows and 5 new ones, startIndex is 10, and
     * rows 10 to 14 are inserted without rebinding the first 10.
     */
    public void addData(List<MissedAptData> list) {

        int newItemsCount = list.size();

        Log.i("sizeing", "size of new: " + list.size() + " old: " + this.list.size());
        int startIndex = this.list.size();
        this.list.addAll(list);
        Log.i("sizeing", "size: " + this.list.size());

        notifyItemRangeInserted(startIndex, newItemsCount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_apt_time;
        TextView txt_status;
        TextView txt_accept;
        TextView txt_services;
        TextView txt_req_time;
        TextView txt_reason;
        LinearLayout ll_reason;
        ImageView img_check;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_apt_time = itemView.findViewById(R.id.txt_apt_time);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_accept = itemView.findViewById(R.id.txt_accept);
            txt_services = itemView.findViewById(R.id.txt_services);
            ll_reason = itemView.findViewById(R.id.ll_reason);
            img_check = itemView.findViewById(R.id.img_check);
            txt_reason = itemView.findViewById(R.id.txt_reason);
            txt_req_time = itemView.findViewById(R.id.txt_req_time);
        }
    }
}
