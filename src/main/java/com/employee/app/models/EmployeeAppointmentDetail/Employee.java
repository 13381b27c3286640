/*
 * An employee doing a service of an appointment.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class Employee {
    private String name;

    public String getName() {
        return name;
    }
}
