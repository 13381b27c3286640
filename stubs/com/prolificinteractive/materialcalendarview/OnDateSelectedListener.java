/* Stand-in for MaterialCalendarView's OnDateSelectedListener: told when a single day is selected or unselected. */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
