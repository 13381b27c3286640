/*
 * Renders the cart list kept in the application object's cartSrvice as rows, and lets the user
 * raise or lower quantities, remove items and pick an employee for each item. Every read and write
 * goes straight to that shared list through the Activity context's application, so the context
 * must be an Activity whose application is a BeuManagerApplication. After a quantity change or
 * removal, every row is rebound and the owning CartFragment's updateMenuTitles runs. The employee
 * dialog stages its choice in the tex and default_pos fields, which all rows share, and writes the
 * items' isSelected flags only on submit.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.PosMAchine.ui.main.CartFragment;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;

import java.util.Objects;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private static final String TAG = "CartAdapter";
    private Context context;
    /**
     * Name of the employee staged in the open dialog; it is written into the row label on submit.
     */
    String tex;
    /**
     * Index into the current item's employee list that submit marks as selected.
     */
    private int default_pos;
    CartFragment fragment;






    /**
     * The context must be an Activity, because every list access casts it to reach the
     * application.
     */
    public CartAdapter(Context context, CartFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // The row root must be a LinearLayout, since ViewHolder casts it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LinearLayout linear = holder.linear_;
        TextView txt_title = linear.findViewById(R.id.title);
        TextView txt_total_price = linear.findViewById(R.id.txt_total_price);
        TextView txt_quantity = linear.findViewById(R.id.txt_quantity);
        ImageView img_edit = linear.findViewById(R.id.img_edit);
        LinearLayout linear_remove = linear.findViewById(R.id.linear_remove);
        LinearLayout linear_add = linear.findViewById(R.id.linear_add);
        LinearLayout name_layout = linear.findViewById(R.id.name_layout);

        final TextView name_selected = linear.findViewById(R.id.name_selected);

        // OR-ing keeps the existing paint flags and adds underlining.
        name_selected.setPaintFlags(name_selected.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txt_title.setText(((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getName());

        // The label is set only when an employee is flagged selected; otherwise the layout's
        // current text stays.
        SetEmployeename(name_selected,position);

        txt_quantity.setText(((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getQuanity() + "");

        // Line total is price times quantity after the currency symbol: a price of 250 with
        // quantity 3 shows 750.
        txt_total_price.setText(HelperUtil.CURRENCY1+((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getPrice() * ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getQuanity());

        // Plus raises the quantity by one with no upper bound, then redraws all rows and refreshes
        // the fragment's menu.
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).setQuanity(((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getQuanity() + 1);

                notifyDataSetChanged();
                fragment.updateMenuTitles();
            }
        });




        // The name area, the name label and the edit icon all open the same dialog, and only when
        // the item has an employee list.
        name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Log.e(TAG, "tex is" + tex);



                if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees() != null) {

                    showCustomDialog(position, name_selected);

                }



            }
        });

        name_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Log.e(TAG, "tex is" + tex);

                if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees() != null) {

                    showCustomDialog(position, name_selected);

                }

            }
        });

        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e(TAG, "tex is" + tex);

                if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees() != null) {

                    showCustomDialog(position, name_selected);

                }

            }
        });

        linear_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Minus lowers the quantity while it is above 1: a quantity of 2 becomes 1, and a
                // quantity of 1 removes the item. Removal shifts later items down one index, which
                // the full rebind below picks up.
                if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getQuanity() > 1) {

                    ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).setQuanity(((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getQuanity() - 1);

                } else {

                    ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.remove(position);
                }

                notifyDataSetChanged();
                fragment.updateMenuTitles();
            }
        });
    }

    @Override
    public int getItemCount() {

        // Count is read live from the shared list, so the rows follow the cart's current size.
        return ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.size();
    }

    /**
     * Keeps the row root; onBindViewHolder looks up the child views from it on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_;

        public ViewHolder(View view) {
            super(view);
            linear_ = (LinearLayout)view;
        }
    }



    /**
     * Scans the item's employees and shows each flagged one in turn, so if several are flagged,
     * the last one's name remains.
     */
    public void SetEmployeename(TextView name_selected,int position) {

        if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees() != null) {
            int i = ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().size();
            for (int k = 0; k < i ; k++) {

                if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).isSelected()) {

                    name_selected.setText("Employee:" + (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).getName()));


                }
            }
        }
    }


    /**
     * Opens a full-width dialog with a spinner of the item's employees, preselected to the flagged
     * one; submit writes the choice into the item's flags and the row label.
     */
    private void showCustomDialog(final int position, final TextView name_selected) {

        final Dialog dialog1 = new Dialog(context);

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog1.setContentView(R.layout.dialog_brand_employee_cartfrag);

        // Back presses and outside taps do not close the dialog, so only the close icon or submit
        // dismisses it.
        dialog1.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Below KitKat the params start from defaults, with only the width and height set below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            layoutParams.copyFrom(Objects.requireNonNull(dialog1.getWindow()).getAttributes());

        }

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final Spinner spinner = dialog1.findViewById(R.id.spinner);

        TextView txt_submit = dialog1.findViewById(R.id.txt_submit);

        ImageView close_dialog = dialog1.findViewById(R.id.close_dialog);

        close_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Closing discards the staged choice and resets the shared fields; the employees'
                // isSelected flags stay as they were.
                spinner.setAdapter(null);

                dialog1.dismiss();

                tex = null;

                default_pos = 0;

            }
        });


        Log.e(TAG, "showing dialogbox");

        // Spinner index k maps to index k of the item's employee list.
        EmployeeAdapter spinnerAdapter = new EmployeeAdapter(context, android.R.layout.simple_spinner_item, ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees());

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(spinnerAdapter);

        // Preselects the last flagged employee; if none is flagged, default_pos and tex keep their
        // current values.
        int i = ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().size();

        for (int k = 0; k < i ; k++) {

            if (((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).isSelected()) {

                Log.e(TAG, "get selection in loop" + k);

                default_pos = k;

                tex = ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).getName();

            }
        }
        Log.e(TAG, "default_pos is" + default_pos);
        Log.e(TAG, "tex is" + tex);

        // This selection triggers onItemSelected, which sets tex and default_pos from the chosen
        // index.
        spinner.setSelection(default_pos);


        TextView textView = dialog1.findViewById(R.id.textView);

        // Tapping the label opens the spinner's dropdown.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                spinner.performClick();

            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position_spinner, long l) {

                // The outer position picks the cart item, and position_spinner picks the employee
                // within it.
                tex = ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(position_spinner).getName();

                default_pos = position_spinner;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Submit shows the staged name and flags exactly the employee at default_pos: with 3
        // employees and default_pos 1, the flags become false, true, false. The label is set
        // directly, with no rebind.
        txt_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                name_selected.setText("Employee:" + tex);
                int i = ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().size();
                for (int k = 0; k < i; k++) {
                    if (k == default_pos) {
                        ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).setSelected(true);

                    } else {
                        ((BeuManagerApplication)((Activity) context).getApplication()).cartSrvice.get(position).getEmployees().get(k).setSelected(false);

                    }
                }


                Log.e(TAG, "get selection is in onItemSelected" + default_pos);

                dialog1.dismiss();

            }
        });

        dialog1.show();

        // The width and height are applied only after show().
        dialog1.getWindow().setAttributes(layoutParams);
    }









}
