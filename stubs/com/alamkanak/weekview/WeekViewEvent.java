/* Stand-in for WeekView's WeekViewEvent: one event on the calendar, with the appointment it belongs to. */
package com.alamkanak.weekview;

import java.util.Calendar;

public class WeekViewEvent {

    private final long id;
    private final String name;
    private final String appointmentId;
    private final Calendar startTime;
    private final Calendar endTime;
    private int color;

    public WeekViewEvent(long id, String name, String appointmentId, Calendar startTime, Calendar endTime) {
        this.id = id;
        this.name = name;
        this.appointmentId = appointmentId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Package-private in this stub, unlike the library's public getter; the same holds for
     * getEndTime and getColor.
     */
    String getName() {
        return name;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    Calendar getEndTime() {
        return endTime;
    }

    int getColor() {
        return color;
    }
}
