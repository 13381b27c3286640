/*
 * Answer of sendData / sendAppData for an appointment post.
 */
package com.employee.app.models.billing.Appointment;

public class AppointmentResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
