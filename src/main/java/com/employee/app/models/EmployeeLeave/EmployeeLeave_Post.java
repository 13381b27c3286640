/*
 * Request body of setemployeeLeave: the employee and the leave's start and end. The getters are
 * there for the Kotlin callers, which read and write these as properties.
 */
package com.employee.app.models.EmployeeLeave;

public class EmployeeLeave_Post {
    private String employeeId;
    private String leaveStartTime;
    private String leaveEndTime;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLeaveStartTime() {
        return leaveStartTime;
    }

    public void setLeaveStartTime(String leaveStartTime) {
        this.leaveStartTime = leaveStartTime;
    }

    public String getLeaveEndTime() {
        return leaveEndTime;
    }

    public void setLeaveEndTime(String leaveEndTime) {
        this.leaveEndTime = leaveEndTime;
    }
}
