/* Stand-in for MaterialCalendarView's OnRangeSelectedListener: told the days of a range the user picked. */
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {

    /** dates run in calendar order from the first to the last day of the range. */
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
