/*
 * A service of an employee's appointment and the revenue it brought.
 */
package com.employee.app.models.EmployeeAppointment;

public class Service {
    private String name;
    private double revenue;

    public String getName() {
        return name;
    }

    public double getRevenue() {
        return revenue;
    }
}
