/*
 * Body asking for one page of an employee's leads or missed appointments of one lead type.
 */
package com.employee.app.missedAppointment;

public class MissedAptPost {

    private String employeeId;
    private int page;
    private Integer leadType;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLeadType(Integer leadType) {
        this.leadType = leadType;
    }
}
