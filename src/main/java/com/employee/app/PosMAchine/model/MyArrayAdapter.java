/*
 * String adapter for spinner dropdowns that styles each row large and centred and collapses the
 * first entry to 1 pixel high, so that entry does not show as a choosable row.
 */
package com.employee.app.PosMAchine.model;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MyArrayAdapter extends ArrayAdapter<String> {

    private static final int ITEM_HEIGHT = 80;
    private int textViewResourceId;

    /**
     * resource must be a layout whose root is a TextView, because getDropDownView casts the
     * inflated view to TextView.
     */
    public MyArrayAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        textViewResourceId = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view;
        ViewGroup.LayoutParams layoutParams;

        // Recycled rows are restyled too, and the height is set on every call, because a view
        // reused from row 0 would otherwise keep its 1 pixel height.
        if (convertView == null) {
            LayoutInflater infalter = LayoutInflater.from(getContext());
            view = (TextView) infalter.inflate(textViewResourceId, parent, false);
            // Text size is in sp, while padding and row heights are in pixels.
            view.setTextSize(20);
            view.setPadding(10, 10, 10, 10);
            view.setGravity(Gravity.CENTER);
        } else {
            view = (TextView) convertView;
            view.setTextSize(20);
            view.setPadding(10, 10, 10, 10);
            view.setGravity(Gravity.CENTER);
        }

        view.setText(getItem(position));

        if (position == 0) {
            // Top item is collapsed to a 1px height
            layoutParams = view.getLayoutParams();
            layoutParams.height = 1;
            view.setLayoutParams(layoutParams);
        } else {
            // Other Items have their normal height
            layoutParams = view.getLayoutParams();
            layoutParams.height = ITEM_HEIGHT;
            view.setLayoutParams(layoutParams);
        }

        return view;
    }

}
