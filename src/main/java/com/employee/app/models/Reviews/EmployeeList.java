/*
 * One employee of a parlor as getEmployee lists them: id and name.
 */
package com.employee.app.models.Reviews;

public class EmployeeList {
    private String employeeId;
    private String name;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }
}
