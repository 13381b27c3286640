/*
 * An employee who did a service of a posted appointment, and the share (dist, in percent) of it.
 */
package com.employee.app.models.billing.Appointment;

public class ApptEmployee {

    private String employeeId;
    private String name;
    private String dist;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }
}
