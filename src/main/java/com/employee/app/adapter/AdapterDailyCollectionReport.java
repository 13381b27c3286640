/*
 * Shows one bar chart per row, built from up to three parallel value lists (value, Bau, cash) that
 * the caller passes in. The row count is the size of the first non-empty list. For row i, each
 * non-empty list adds its bar at index i, and AddValuesToBarEntryLabels adds the matching x-axis
 * key from dailyCollectionData. onBindViewHolder resets the shared entry and label lists, fills
 * them through the two Add methods, then wraps them in a data set and sets it on the holder's
 * chart.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.DailyCollectionReport.DailyCollectionData;
import com.employee.app.models.DailyCollectionReport.DailyCollectionValue;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdapterDailyCollectionReport extends RecyclerView.Adapter<AdapterDailyCollectionReport.MyViewHolder> {




    /**
     * The chart fields below are rebuilt on every bind, so they hold only the data of the row
     * bound last. They are shared by all rows, not kept per row.
     */
    Activity activity;
    BarData BARDATA;
    BarDataSet Bardataset;
    ArrayList<BarEntry> BARENTRY;
    private ArrayList<DailyCollectionData> dailyCollectionData = new ArrayList<>();
    ArrayList<DailyCollectionValue> dailyCollectionValues = new ArrayList<>();
    ArrayList<DailyCollectionValue> dailyCollectionValuesBau = new ArrayList<>();
    ArrayList<DailyCollectionValue> dailyCollectionValuesCAsh = new ArrayList<>();
    ArrayList<String> BarEntryLabels;

    public AdapterDailyCollectionReport(Activity myActivity, ArrayList<DailyCollectionData> collectionData, ArrayList<DailyCollectionValue> value, ArrayList<DailyCollectionValue> valueBau, ArrayList<DailyCollectionValue> valueCash) {
       this.dailyCollectionData = collectionData;
       this.activity = myActivity;
       this.dailyCollectionValues = value;
       this.dailyCollectionValuesBau = valueBau;
       this.dailyCollectionValuesCAsh = valueCash;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_daily_report_chart, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.barchart)
        BarChart barchart;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(AdapterDailyCollectionReport.MyViewHolder holder, final int position) {

        // Both lists must be fresh before the Add methods run, because those methods append.
        // Reusing them would stack the bars of earlier rows onto this one.
        BARENTRY = new ArrayList<>();
        BarEntryLabels = new ArrayList<String>();
        AddValuesToBarEntryLabels();
        AddValuesToBARENTRY(dailyCollectionValues, dailyCollectionValuesBau, dailyCollectionValuesCAsh, position);

        // This chain picks the same list that getItemCount counts, in the order value, Bau, cash,
        // so one branch assigns Bardataset whenever a row exists. The legend can therefore come
        // from a different list than the first bar: with value empty, the first bar is cash but
        // the legend comes from Bau.
        if (dailyCollectionValues.size() != 0) {
            Bardataset = new BarDataSet(BARENTRY, getLabel(dailyCollectionValues, position));
        } else if (dailyCollectionValuesBau.size() != 0) {
            Bardataset = new BarDataSet(BARENTRY, getLabel(dailyCollectionValuesBau, position));
        } else if (dailyCollectionValuesCAsh.size() != 0) {
            Bardataset = new BarDataSet(BARENTRY, getLabel(dailyCollectionValuesCAsh, position));

        }


        BARDATA = new BarData(BarEntryLabels, Bardataset);

        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

        holder.barchart.setData(BARDATA);
        // The Y animation runs for 700 ms, the empty description hides that text, and the left
        // axis draws no value labels.
        holder.barchart.animateY(700);
        holder.barchart.setDescription("");
        holder.barchart.getAxisLeft().setDrawLabels(false);

        Log.e("pos", "" + position);


    }

    /**
     * Returns the entry's label, or "" when an earlier entry of the list has the same label. It
     * depends only on the list, so a row bound again keeps its label.
     */
    public String getLabel(ArrayList<DailyCollectionValue> list, int pos) {
        String labels = list.get(pos).getLabel();
        for (int i = 0; i < pos; i++) {
            if (TextUtils.equals(list.get(i).getLabel(), labels)) {
                return "";
            }
        }
        return labels;

    }

    /**
     * Each bar takes the next x index, so the bars line up with the labels that
     * AddValuesToBarEntryLabels adds for the same non-empty lists in the same order: value, cash,
     * Bau. A non-empty list must have at least position+1 entries, or get throws.
     */
    public void AddValuesToBARENTRY(ArrayList<DailyCollectionValue> listValue, ArrayList<DailyCollectionValue> listBau,ArrayList<DailyCollectionValue> listCash,  int position) {

        if (listValue.size() != 0) {
            // The value is cast to int, which drops any fraction, so 12.7 becomes a bar of height
            // 12.
            BARENTRY.add(new BarEntry(((int)(listValue.get(position).getValue())), BARENTRY.size()));
        }
        if (listCash.size() != 0) {
            BARENTRY.add(new BarEntry(((int)listCash.get(position).getValue()),BARENTRY.size()));
        }
        if (listBau.size() != 0) {
            BARENTRY.add(new BarEntry(((int)listBau.get(position).getValue()),BARENTRY.size()));
        }


    }

    /**
     * Each list has a fixed key slot in dailyCollectionData: value uses index 0, cash 1 and Bau 2.
     * With value empty and cash and Bau filled, the labels are keys 1 and 2 at x 0 and 1, which
     * matches the entries.
     */
    public void AddValuesToBarEntryLabels() {
        if (dailyCollectionValues.size() != 0) {
            BarEntryLabels.add(dailyCollectionData.get(0).getKey());
        }
        if (dailyCollectionValuesCAsh.size() != 0) {
            BarEntryLabels.add(dailyCollectionData.get(1).getKey());
        }
        if (dailyCollectionValuesBau.size() != 0) {
            BarEntryLabels.add(dailyCollectionData.get(2).getKey());
        }
    }

    @Override
    public int getItemCount() {
        // With value empty, Bau holding 4 entries and cash holding 6, this gives 4 rows, so the
        // cash list is read only at indexes 0 to 3.
        if (dailyCollectionValues.size() != 0) {
            return dailyCollectionValues.size();
        } else if (dailyCollectionValuesBau.size() != 0) {
            return dailyCollectionValuesBau.size();
        } else if (dailyCollectionValuesCAsh.size() != 0) {
            return dailyCollectionValuesCAsh.size();
        } else {
            return 0;
        }
    }


}
