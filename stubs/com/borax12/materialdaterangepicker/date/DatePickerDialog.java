/* Stand-in for MaterialDateRangePicker's DatePickerDialog (com.borax12.materialdaterangepicker): a dialog fragment
 * in two steps on a framework DatePicker, first the start date (under the start title), then the end date (under
 * the end title, not before the start); OK on the end step reports both, months 0-based as java.util.Calendar. */
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener callback;
    private int year;
    private int month;
    private int day;
    private String startTitle = "From";
    private String endTitle = "To";
    private boolean autoHighlight;

    /**
     * newInstance keeps its arguments only in fields, so a fragment the system re-creates through
     * this empty constructor comes back with its fields at their defaults and no callback; the
     * library saves its selected dates in the instance state.
     */
    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    /** With auto highlight the end step opens on the picked start date, otherwise on the initial date (kept no
     * earlier than the start). */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The library draws its own calendar with start and end tabs; this stub walks one
        // framework DatePicker through the start date and then the end date.
        final DatePicker picker = new DatePicker(getActivity());
        picker.updateDate(year, month, day);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(startTitle)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                final Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok.setOnClickListener(new View.OnClickListener() {
                    private int[] start;

                    @Override
                    public void onClick(View v) {
                        picker.clearFocus();
                        if (start == null) {
                            start = new int[]{picker.getYear(), picker.getMonth(), picker.getDayOfMonth()};
                            Calendar startDate = Calendar.getInstance();
                            startDate.clear();
                            startDate.set(start[0], start[1], start[2]);
                            picker.setMinDate(startDate.getTimeInMillis());
                            if (!autoHighlight) {
                                picker.updateDate(year, month, day);
                            }
                            dialog.setTitle(endTitle);
                            return;
                        }
                        if (callback != null) {
                            callback.onDateSet(DatePickerDialog.this, start[0], start[1], start[2],
                                    picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                        dismiss();
                    }
                });
            }
        });
        return dialog;
    }
}
