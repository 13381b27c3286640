/*
 * Reply of getCalendarData: the days of the month with their events.
 */
package com.employee.app.models.calendar;

import java.util.List;

public class CalendarResponse {
    private boolean success;
    private List<CalendarData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<CalendarData> getData() {
        return data;
    }
}
