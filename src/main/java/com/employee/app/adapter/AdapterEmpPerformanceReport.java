/*
 * Draws one three-bar chart per row: row i takes the value at index i from each of three parallel
 * lists, and the x-axis is labelled with the first three keys of empPerData. The row count is the
 * size of the first list only, so the second and third lists need at least as many entries and
 * empPerData needs at least three. onBindViewHolder resets the shared entry and label lists, fills
 * them, and sets a new data set on the holder's chart. Those shared fields keep only the data of
 * the last bound row.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.EmpPerformanceReport.EmpPerData;
import com.employee.app.models.EmpPerformanceReport.EmpValue;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdapterEmpPerformanceReport extends RecyclerView.Adapter<AdapterEmpPerformanceReport.MyViewHolder> {


    Activity activity;
    BarData BARDATA;
    BarDataSet Bardataset;
    ArrayList<BarEntry> BARENTRY;
    private ArrayList<EmpPerData> empPerData = new ArrayList<>();
    ArrayList<EmpValue> empValueFirst = new ArrayList<>();
    ArrayList<EmpValue> empValueSecond = new ArrayList<>();
    ArrayList<EmpValue> empValueThird = new ArrayList<>();
    ArrayList<String> BarEntryLabels;

    public AdapterEmpPerformanceReport(Activity myActivity, ArrayList<EmpPerData> empPerData, ArrayList<EmpValue> firstvalue, ArrayList<EmpValue> secondValue, ArrayList<EmpValue> thirdValue) {
       this.empPerData = empPerData;
       this.activity = myActivity;
       this.empValueFirst = firstvalue;
       this.empValueSecond = secondValue;
       this.empValueThird = thirdValue;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_daily_report_chart, parent, false);

        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull AdapterEmpPerformanceReport.MyViewHolder holder, final int position) {
        // The lists are reset first because both Add methods append. Without the reset, each bind
        // would add three more bars and labels.
        BARENTRY = new ArrayList<>();
        BarEntryLabels = new ArrayList<String>();
        AddValuesToBarEntryLabels();
        AddValuesToBARENTRY(empValueFirst, empValueSecond,empValueThird, position);
        // The legend text comes only from the first list. getLabel returns an empty string when
        // an earlier entry has the same label.
        Bardataset = new BarDataSet(BARENTRY, getLabel(empValueFirst, position));

        // BarData pairs the x labels with the single data set, and label i names the entry at x
        // index i.
        BARDATA = new BarData(BarEntryLabels, Bardataset);

        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

        holder.barchart.setData(BARDATA);
        // This sets a 700 ms Y animation, no description text and no value labels on the left
        // axis.
        holder.barchart.animateY(700);
        holder.barchart.setDescription("");
        holder.barchart.getAxisLeft().setDrawLabels(false);
        Log.e("pos", "" + position);

    }

    @Override
    public int getItemCount() {
        // Only the first list decides the count, and index i is then read from all three lists.
        return empValueFirst.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.barchart)
        BarChart barchart;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    public String getLabel(ArrayList<EmpValue> list, int pos) {
        String labels = list.get(pos).getLabel();
        // "" when an earlier entry has the same label; a row bound again keeps its label.
        for (int i = 0; i < pos; i++) {
            if (TextUtils.equals(list.get(i).getLabel(), labels)) {
                return "";
            }
        }
        return labels;

    }

    public void AddValuesToBARENTRY(ArrayList<EmpValue> list1, ArrayList<EmpValue> list2, ArrayList<EmpValue> list3, int position) {
        // The x indexes are fixed at 0, 1 and 2, so each bar sits under the key at the same index
        // in BarEntryLabels. Each value goes through Float.valueOf before it becomes a bar height.
        BARENTRY.add(new BarEntry(Float.valueOf(list1.get(position).getValue()), 0));
        BARENTRY.add(new BarEntry(Float.valueOf(list2.get(position).getValue()), 1));
        BARENTRY.add(new BarEntry(Float.valueOf(list3.get(position).getValue()), 2));
    }

    public void AddValuesToBarEntryLabels() {
        BarEntryLabels.add(empPerData.get(0).getKey());
        BarEntryLabels.add(empPerData.get(1).getKey());
        BarEntryLabels.add(empPerData.get(2).getKey());

    }


}
