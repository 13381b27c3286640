/*
 * One cell of the month grid: the day (a number, or a weekday letter for the header row) and the
 * events of that day.
 */
package com.employee.app.models.calendar;

import java.util.List;

public class CalendarData {
    private String day;
    private List<String> event;

    public CalendarData(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public List<String> getEvent() {
        return event;
    }
}
