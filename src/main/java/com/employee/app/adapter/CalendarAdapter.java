/*
 * Fills a calendar grid in which each cell is one CalendarData item. A cell shows its day text, up
 * to two event labels, and is shown or hidden depending on the day. Weekday header letters are
 * drawn as given, while numbers decide whether the cell is visible. The view holder keeps only the
 * root LinearLayout, and the inner views are looked up again on every bind.
 */
package com.employee.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.models.calendar.CalendarData;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    private List<CalendarData> list;

    public CalendarAdapter(List<CalendarData> list) {
        this.list = list;
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_calendar, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final LinearLayout linear_ = holder.linear_;

        TextView txt_ = (TextView) linear_.findViewById(R.id.txt_);

        txt_.setText(list.get(position).getDay());
        int temp_day = 0;
        // Only the letters S, M, T, W and F, in any case, skip parsing. Every other day text must
        // be a whole number, or Integer.parseInt throws NumberFormatException.
        if (!list.get(position).getDay().equalsIgnoreCase("S") && !list.get(position).getDay().equalsIgnoreCase("M") && !list.get(position).getDay().equalsIgnoreCase("T") && !list.get(position).getDay().equalsIgnoreCase("W") && !list.get(position).getDay().equalsIgnoreCase("F")) {

            temp_day = Integer.parseInt(list.get(position).getDay());

        }

        // Header letters leave temp_day at 0, and those cells stay visible, as do days 1 to 31 and
        // a parsed 0. A value such as 32 or -1 hides the cell but keeps its space, because it uses
        // INVISIBLE rather than GONE.
        if (temp_day >= 1 && temp_day <= 31) {
            linear_.setVisibility(View.VISIBLE);
        } else {
            if (temp_day == 0) {
                linear_.setVisibility(View.VISIBLE);
            } else {
                linear_.setVisibility(View.INVISIBLE);
            }

        }

        final TextView txt_info1 = (TextView) linear_.findViewById(R.id.txt_info1);
        final TextView txt_info2 = (TextView) linear_.findViewById(R.id.txt_info2);

        // Events show only when the list exists, is not empty, and its first entry is not an empty
        // string. With three or more events, only the first two are shown.
        if (list.get(position).getEvent() != null && list.get(position).getEvent().size() > 0 && !list.get(position).getEvent().get(0).equalsIgnoreCase("")) {

            if (list.get(position).getEvent().size() >= 2) {
                txt_info1.setVisibility(View.VISIBLE);
                txt_info2.setVisibility(View.VISIBLE);
                // Each label is padded with one space on both sides.
                txt_info1.setText(" " + list.get(position).getEvent().get(0) + " ");
                txt_info2.setText(" " + list.get(position).getEvent().get(1) + " ");
            } else {
                txt_info1.setVisibility(View.VISIBLE);
                txt_info2.setVisibility(View.INVISIBLE);
                txt_info1.setText(" " + list.get(position).getEvent().get(0) + " ");
            }

        } else {
            txt_info1.setVisibility(View.INVISIBLE);
            txt_info2.setVisibility(View.INVISIBLE);
        }

        linear_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });


    }


    @Override
    public int getItemCount() {

        if (list.size() > 0) {
            return list.size();
        } else {

            return 0;
        }


    }

    /**
     * Holds the inflated root, which must itself be a LinearLayout, because the casts here and in
     * onCreateViewHolder depend on the root type of adapter_calendar.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_;

        public ViewHolder(View view) {
            super(view);

            this.linear_ = (LinearLayout) view;


        }
    }


}
