/*
 * A service booked in an appointment.
 */
package com.employee.app.models.Appointment;

public class Service {

    private String name;

    public String getName() {
        return name;
    }
}
