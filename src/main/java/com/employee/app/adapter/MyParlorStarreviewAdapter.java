/*
 * Spinner adapter of the star filter of SalonReviewActivity ("All", "1 *" ... "5 *"): each row
 * shows its label in row_spinner, closed and in the drop-down.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.employee.app.R;

import java.util.List;

/**
 * Holds the labels as plain strings. Each position shows the string at the same index of the list
 * passed in.
 */
public class MyParlorStarreviewAdapter extends ArrayAdapter<String> {

    private Activity con;
    private List<String> stars;

    public MyParlorStarreviewAdapter(Activity ctx, int txtViewResourceId, List<String> objects) {
        // The layout id passed to the super constructor is used only by ArrayAdapter's own rows,
        // and both view methods below replace those rows.
        super(ctx, txtViewResourceId, objects);
        this.con = ctx;
        this.stars = objects;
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
     * Inflates a fresh row on every call and ignores convertView, so the closed spinner and the
     * drop-down look the same. stars is the list given to the super constructor, so positions
     * index both.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = con.getLayoutInflater();
        View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_spinner);
        main_text.setText(stars.get(position));
        return mySpinner;
    }
}
