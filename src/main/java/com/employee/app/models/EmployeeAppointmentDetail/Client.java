/*
 * The customer of an appointment.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

/**
 * These fields have no setters or constructor, so each stays null unless it is filled by writing
 * the field directly.
 */
public class Client {
    private String name;
    private String phoneNumber;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
