/*
 * Bottom sheet that lists the items of one reorder. getBundleData parses the "items" argument, a
 * JSON string, into ReorderData with Gson. inItView then inflates one row per item into the linear
 * layout, so the parse has to run first.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.employee.app.R;
import com.employee.app.models.Inventry.ReorderData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

public class ViewOrderItemFragment extends BottomSheetDialogFragment {

    private LinearLayout linearLayoutItem;

    /**
     * Starts as an empty object, so when there are no arguments there are no items and inItView
     * adds no rows.
     */
    private ReorderData reorderData = new ReorderData();
    private String data = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.view_order_bottom_sheet, container);
        linearLayoutItem = (LinearLayout) view.findViewById(R.id.linear_);
        getBundleData();
        inItView();
        return view;
    }

    private void inItView() {
        if (reorderData.getItems() != null && reorderData.getItems().size() > 0) {
            for (int i = 0; i < reorderData.getItems().size(); i++) {
                // Inflated with no parent, then added to the container explicitly.
                View view = getLayoutInflater().inflate(R.layout.row_view_oder_item, null);
                TextView txtView_item = (TextView)view.findViewById(R.id.txtView_item);
                // Row text is the category name, " x ", then the received quantity, e.g. "Shampoo
                // x 3".
                txtView_item.setText(reorderData.getItems().get(i).getProductCategoryName() + " x " + reorderData.getItems().get(i).getRecieveQuantity());
                linearLayoutItem.addView(view);
            }
        }
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            reorderData = new Gson().fromJson(bundle.getString("items", null), ReorderData.class);
        }
    }
}
