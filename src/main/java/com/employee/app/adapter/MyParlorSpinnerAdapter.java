/*
 * Spinner adapter of the parlors a user may act for (the login record's parlorIds): each row shows
 * the parlor's name in row_spinner, closed and in the drop-down. Shared by the salon screens that
 * let a multi-parlor user pick the salon.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.employee.app.R;
import com.employee.app.models.portfolioLogin.ParlorId;

import java.util.List;

public class MyParlorSpinnerAdapter extends ArrayAdapter<ParlorId> {

    private Activity con;
    private List<ParlorId> parlorIds;

    public MyParlorSpinnerAdapter(Activity ctx, int txtViewResourceId, List<ParlorId> objects) {
        super(ctx, txtViewResourceId, objects);
        this.con = ctx;
        this.parlorIds = objects;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = con.getLayoutInflater();
        View mySpinner = inflater.inflate(R.layout.row_spinner, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_spinner);
        main_text.setText(parlorIds.get(position).getParlorName());
        return mySpinner;
    }
}
