/*
 * An employee named in a review (WriteReviewPost).
 */
package com.employee.app.models.Reviews;

public class Employees {
    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
