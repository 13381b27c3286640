/*
 * Employee spinner of a POS service or cart line: shows each employee by name.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.employee.app.PosMAchine.model.Employee;

import java.util.ArrayList;

public class EmployeeAdapter extends ArrayAdapter<Employee> {

    public EmployeeAdapter(Context context, int resource, ArrayList<Employee> employees) {
        super(context, resource, employees);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // resource must be a layout whose root is a TextView, because the base view is cast to
        // TextView here before its text is replaced.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the text ArrayAdapter set from the item's toString with the employee's name.
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // The open list builds its rows through getDropDownView, separate from getView, so the
        // name must be set here too or the dropdown shows toString text.
        view.setText(getItem(position).getName());
        return view;
    }
}
