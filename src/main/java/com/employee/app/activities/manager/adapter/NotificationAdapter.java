/*
 * Lists notifications with their title, message and time, and turns a tap into a screen change
 * chosen by the notification's action text, compared without regard to case. A daily summary opens
 * the daily report with the parlor id and the action id as the date. Inventory bill, bill upload
 * and bill reject all open the reorder screen, while settlement report and subscription draw open
 * their own screens. Any other action does nothing.
 */
package com.employee.app.activities.manager.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.DailyReportActivity;
import com.employee.app.LuckeyDrawNewActivity;
import com.employee.app.R;
import com.employee.app.ReoderActivity;
import com.employee.app.SettlementNewActivity;
import com.employee.app.models.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private List<NotificationResponse.Datum> list;

    /**
     * Stores the caller's list itself, so changes the caller makes to it show once the adapter is
     * told of them.
     */
    public NotificationAdapter(List<NotificationResponse.Datum> list) {
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row root must be a LinearLayout, both here and in the holder, or the cast throws.
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification_offer, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // The child views are looked up again on every bind rather than kept in the holder.
        final LinearLayout layout =  holder.linear_;
        final TextView txtTitle =  layout.findViewById( R.id.txtTitle);
        final TextView txtMessage =  layout.findViewById( R.id.txtMessage);
        final TextView txtTime =  layout.findViewById( R.id.txtTime);

        txtTitle.setText(list.get(pos).title);
        txtMessage.setText(list.get(pos).message);
        txtTime.setText(list.get(pos).time);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // action must not be null, since each test calls a method on it.
                if (list.get(pos).action.equalsIgnoreCase("dailySummary")) {
                    Intent intent = new Intent(v.getContext(), DailyReportActivity.class);
                    intent.putExtra(DailyReportActivity.PARLOR_ID, list.get(pos).parlorId);
                    intent.putExtra(DailyReportActivity.DATE, list.get(pos).actionId);
                    v.getContext().startActivity(intent);

                } else if (list.get(pos).action.equalsIgnoreCase("inventoryBill")) {
                    Intent intent = new Intent(v.getContext(), ReoderActivity.class);
                    v.getContext().startActivity(intent);

                } else if (list.get(pos).action.equalsIgnoreCase("billUpload")) {
                    v.getContext().startActivity(new Intent(v.getContext(), ReoderActivity.class));

                } else if (list.get(pos).action.equalsIgnoreCase("billReject")) {
                    v.getContext().startActivity(new Intent(v.getContext(), ReoderActivity.class));

                } else if (list.get(pos).action.equalsIgnoreCase("settlementReport")) {
                    v.getContext().startActivity(new Intent(v.getContext(), SettlementNewActivity.class));

                } else if (list.get(pos).action.equalsIgnoreCase("subscriptionDraw")) {
                    v.getContext().startActivity(new Intent(v.getContext(), LuckeyDrawNewActivity.class));

                }
            }
        });



    }


    /**
     * A null list counts as empty, so the adapter can be created before any data arrives.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size()>0){
            return list.size();
        }else{
            return 0;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder(View v) {
            super(v);
            linear_ = (LinearLayout)v;
        }
    }
}
