/*
 * An employee booked on a service of a salon appointment and the share (in percent) of it.
 */
package com.employee.app.models.billing.CurrentAppointment;

public class ServiceEmployee {

    private String employeeId;
    private int distribution;

    public String getEmployeeId() {
        return employeeId;
    }

    public int getDistribution() {
        return distribution;
    }
}
