/*
 * Calendar decorator of the leave screens (DialogEnquiry, LeaveApplyActivity): marks the first and
 * the last day of the range the user picked with the leave highlight and bold day numbers.
 */
package com.employee.app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.employee.app.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class RangeDayDecorator implements DayViewDecorator {

    private final Context context;
    private CalendarDay first;
    private CalendarDay last;

    public RangeDayDecorator(Context context) {
        this.context = context;
    }

    /**
     * Replaces the marked ends with the new range's; the calendar asks again on its next draw.
     */
    public void addFirstAndLast(CalendarDay first, CalendarDay last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(first) || day.equals(last);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(ContextCompat.getDrawable(context, R.drawable.filter_bg));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
