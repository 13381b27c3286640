/*
 * Holds one EmployeeDetails reference behind a getter and setter; it stays null until
 * setEmployeeDetails is called.
 */
package com.employee.app.models.Employee;

public class CurrentTeamData {

    private EmployeeDetails employeeDetails;

    public EmployeeDetails getEmployeeDetails() {
        return employeeDetails;
    }

    public void setEmployeeDetails(EmployeeDetails employeeDetails) {
        this.employeeDetails = employeeDetails;
    }
}
