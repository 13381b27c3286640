/*
 * Shows one bar chart per week in a RecyclerView, each with three bars for service, product and
 * total revenue. The row count is the service list's size, and each bind reads that index from the
 * service, product and total lists, so the other two must be at least as long. Each bind rebuilds
 * the shared BARENTRY, BarEntryLabels, Bardataset and BARDATA fields and hands them to the row's
 * chart. These fields therefore hold only the most recent bind's data.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.WeeklyReport.WeeklyReportValue;
import com.employee.app.models.WeeklyReport.Weekly_data;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdapterWeeklyReport
        extends RecyclerView.Adapter<AdapterWeeklyReport.MyViewHolder> {
    private ArrayList<Weekly_data> weeklyReportResponse = new ArrayList<>();
    Activity activity;
    BarDataSet Bardataset;
     BarData BARDATA;
    /**
     * AddValuesToBARENTRY and AddValuesToBarEntryLabels append to these fields, so the fields must
     * be reset first, as onBindViewHolder does. Calling a helper again without a reset adds
     * duplicate bars or labels.
     */
    ArrayList<BarEntry> BARENTRY;
    ArrayList<String> BarEntryLabels;
    ArrayList<WeeklyReportValue> serList = new ArrayList<>();
    ArrayList<WeeklyReportValue> proList = new ArrayList<>();
    ArrayList<WeeklyReportValue> totList = new ArrayList<>();


    /**
     * The lists are kept as given, not copied; weeklyData is stored but never read in this class.
     */
    public AdapterWeeklyReport(Activity myActivity, ArrayList<Weekly_data> weeklyData,
                               ArrayList<WeeklyReportValue> valuesSer,
                               ArrayList<WeeklyReportValue> valuesPro,
                               ArrayList<WeeklyReportValue> valuesTot) {

        this.weeklyReportResponse = weeklyData;
        this.activity = myActivity;

        serList = valuesSer;
        proList = valuesPro;
        totList = valuesTot;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        BarChart barchart;

        public MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_daily_report_chart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        /*----- bar chart start-----*/
        BARENTRY = new ArrayList<>();
        BarEntryLabels = new ArrayList<String>();

        // Labels and entries are added in the same order, so x-index 0, 1 and 2 line up with
        // Service Rev, Product Rev and Total Rev.
        AddValuesToBarEntryLabels();
        AddValuesToBARENTRY(serList , proList, totList, position);
        // The data set label is left empty when an earlier week has the same label, see getLabel.
        Bardataset = new BarDataSet(BARENTRY, getLabel(serList, position));

        // This BarData constructor takes the x-label list, so bar i is labelled
        // BarEntryLabels.get(i).
        BARDATA = new BarData(BarEntryLabels, Bardataset);

        // Colors from COLORFUL_COLORS are given to the three bars in turn.
        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
        holder.barchart.setData(BARDATA);
        holder.barchart.animateY(700);
        // An empty description keeps the chart's description text from showing.
        holder.barchart.setDescription("");

        holder.barchart.getAxisLeft().setDrawLabels(false);
        Log.e("pos", ""+position);
    }

    /**
     * Returns the entry's label, or "" when an earlier entry of the list has the same label. It
     * depends only on the list, so a row bound again keeps its label.
     */
    public String getLabel(ArrayList<WeeklyReportValue> list,int pos) {
        // Only earlier indices are scanned, so labels [W1, W2, W1] give W1, W2 and "" for
        // positions 0 to 2. TextUtils.equals also treats two null labels as equal.
        for (int i = 0; i < pos; i++) {
            if (TextUtils.equals(list.get(i).getLabel(), list.get(pos).getLabel())) {
                return "";
            }
        }
        return list.get(pos).getLabel();
    }


    public void AddValuesToBARENTRY(ArrayList<WeeklyReportValue> serList,
                                    ArrayList<WeeklyReportValue> proList,
                                    ArrayList<WeeklyReportValue> totList,
                                    int pos) {

        // The second argument is the x-index, matching the label order set in
        // AddValuesToBarEntryLabels.
        BARENTRY.add(new BarEntry((Float.valueOf(serList.get(pos).getValue())), 0));
        BARENTRY.add(new BarEntry((Float.valueOf(proList.get(pos).getValue())), 1));
        BARENTRY.add(new BarEntry((Float.valueOf(totList.get(pos).getValue())), 2));
    }


    public void AddValuesToBarEntryLabels() {
        BarEntryLabels.add("Service Rev");
        BarEntryLabels.add("Product Rev");
        BarEntryLabels.add("Total Rev");
    }

    @Override
    public int getItemCount() {


        return this.serList.size();
    }
}
