/*
 * Calendar decorator of LeaveApplyActivity's reset: paints the given days with a plain (transparent)
 * background, so the leave highlight of those days no longer shows.
 */
package com.employee.app.dialog;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class RemoveDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private final HashSet<CalendarDay> dates;

    /**
     * color is the colour resource id of the cleared days; the drawable already carries their look, so
     * it is not read.
     */
    public RemoveDecorator(Drawable drawable, int color, Collection<CalendarDay> dates) {
        this.drawable = drawable;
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
