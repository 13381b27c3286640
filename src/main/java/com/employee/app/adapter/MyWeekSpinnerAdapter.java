/*
 * Spinner adapter of the weeks of LuckyDrawActivity: each row shows "Week N" for its week number
 * in row_spinner, closed and in the drop-down.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.employee.app.R;
import com.employee.app.models.LuckyDraw.WeekList;

import java.util.List;

public class MyWeekSpinnerAdapter extends ArrayAdapter<WeekList> {

    private Activity con;
    private List<WeekList> weekLists;

    /**
     * weekLists is the list given to the super constructor, so the spinner's positions and getItem
     * match the week shown at that index.
     */
    public MyWeekSpinnerAdapter(Activity ctx, int txtViewResourceId, List<WeekList> objects) {
        super(ctx, txtViewResourceId, objects);
        this.con = ctx;
        this.weekLists = objects;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Inflates a fresh row for each call and ignores convertView, so the closed spinner and the
     * drop-down rows share one look.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = con.getLayoutInflater();
        View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_spinner);
        // The label is built from the u2_week_number string resource, with the row's week number
        // as its format argument.
        main_text.setText(con.getString(R.string.u2_week_number, weekLists.get(position).getWeekNumber()));
        return mySpinner;
    }
}
