/*
 * The employee's current leave: start and end timestamps (both null when there is none).
 */
package com.employee.app.models.EmployeeLeave;

public class Empdata {
    private String leaveStartTime;
    private String leaveEndTime;

    public String getLeaveStartTime() {
        return leaveStartTime;
    }

    public String getLeaveEndTime() {
        return leaveEndTime;
    }
}
