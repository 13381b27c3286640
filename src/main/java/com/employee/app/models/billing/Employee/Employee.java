/*
 * An employee of a salon who can be put on a service.
 */
package com.employee.app.models.billing.Employee;

public class Employee {

    private String employeeId;
    private String firstName;
    private String lastName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
