/*
 * Pairs an employee id with a long dist value; its accessors use the EmployeeID spelling.
 */
package com.employee.app.PosMAchine.model;

public class Employee_list {

    private long dist;
    private String employeeId;

    public long getDist() {
        return dist;
    }

    public void setDist(long dist) {
        this.dist = dist;
    }

    public String getEmployeeID() {
        return employeeId;
    }

    public void setEmployeeID(String employeeId) {
        this.employeeId = employeeId;
    }

}
