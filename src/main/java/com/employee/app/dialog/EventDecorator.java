/*
 * Calendar decorator of the leave screens (DialogEnquiry, LeaveApplyActivity): paints the days of
 * the leave already saved on the server with the given background.
 */
package com.employee.app.dialog;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private final HashSet<CalendarDay> dates;

    /**
     * color is the colour resource id of the leave days; the drawable already carries their look, so
     * it is not read.
     */
    public EventDecorator(Drawable drawable, int color, Collection<CalendarDay> dates) {
        this.drawable = drawable;
        // Copied, so a later change to the caller's list does not move the highlight.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}
