/*
 * One row of the attendance list: a check-in (from) and check-out (to) time; type tells a data row
 * from the loading row (1) added at the end of the list.
 */
package com.employee.app.models.Attendance;

public class AttendanceData {

    private int type;
    private String from;
    private String to;

    public AttendanceData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
