/*
 * Request body of getCalendarData: parlor, year and month (zero-based, as java.util.Calendar).
 */
package com.employee.app.models.calendar;

public class CalendarPost {
    private String parlorId;
    private String year;
    private String month;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
