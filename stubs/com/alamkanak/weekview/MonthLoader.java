/* Stand-in for WeekView's MonthLoader: holds the listener a WeekView asks for the events of a month. */
package com.alamkanak.weekview;

import java.util.List;

public class MonthLoader {

    private MonthLoader() {
    }

    public interface MonthChangeListener {
        /** newMonth is 1 for January. */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
