/*
 * Category spinner of the POS service list: shows each category by its name.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.employee.app.PosMAchine.model.ServiceResCategory;

import java.util.ArrayList;

public class SpinAdapter extends ArrayAdapter<ServiceResCategory> {

    public SpinAdapter(Context context, int resource, ArrayList<ServiceResCategory> categories) {
        super(context, resource, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Works only when resource is a layout whose root is a TextView, since the view
        // ArrayAdapter builds from it is cast here.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Overwrites the text ArrayAdapter took from toString with the category's name.
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // The dropdown rows come from getDropDownView, not getView, so without this line the open
        // list would show toString text instead of names.
        view.setText(getItem(position).getName());
        return view;
    }
}
