/*
 * The appointment a coupon was used on: client, start time and subtotal.
 */
package com.employee.app.models.coupon;

public class Appointment {
    private String clientName;
    private String clientPhoneNumber;
    private String appointmentStartTime;
    private int subtotal;

    public String getClientName() {
        return clientName;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public int getSubtotal() {
        return subtotal;
    }
}
