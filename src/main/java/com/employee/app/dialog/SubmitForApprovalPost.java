/*
 * Body that submits a home-service employee's profile for approval.
 */
package com.employee.app.dialog;

public class SubmitForApprovalPost {

    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
