/*
 * A Spinner that lets the user tick several of its entries (android:entries, or an adapter set on
 * it) in a multi-choice dialog. The closed spinner shows the ticked entries joined by ", ", which is
 * also what getSelectedItemsAsString returns.
 */
package com.employee.app.activities.manager.SalonSupport;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

public class MultiSelectionSpinner extends AppCompatSpinner {

    // No field initializers: the super constructor already calls setAdapter for android:entries,
    // and an initializer would run after it and wipe what it set.
    private SpinnerAdapter items;
    private boolean[] selection;
    private ArrayAdapter<String> shown;

    public MultiSelectionSpinner(Context context) {
        super(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The given adapter holds the choices; the spinner itself shows a one-row adapter with the
     * ticked entries.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        items = adapter;
        selection = new boolean[adapter == null ? 0 : adapter.getCount()];
        if (shown == null) {
            shown = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
        }
        shown.clear();
        shown.add("");
        super.setAdapter(shown);
    }

    @Override
    public boolean performClick() {
        if (items == null || items.getCount() == 0) {
            return super.performClick();
        }
        CharSequence[] labels = new CharSequence[items.getCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.getItem(i));
        }
        final boolean[] ticked = selection.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(labels, ticked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        ticked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.arraycopy(ticked, 0, selection, 0, selection.length);
                        shown.clear();
                        shown.add(getSelectedItemsAsString());
                    }
                })
                .show();
        return true;
    }

    public String getSelectedItemsAsString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; selection != null && i < selection.length; i++) {
            if (selection[i]) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(items.getItem(i));
            }
        }
        return sb.toString();
    }
}
