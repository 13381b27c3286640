/*
 * Carries an appointment id and a start time, both as strings, through getter and setter pairs.
 * Neither value is checked or parsed, and both are null until set.
 */
package com.employee.app.models;

public class ReschedulePost {

    private String appointmentId;
    public String getAppointmentId() {
        return appointmentId;
    }
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    private String appointmentStartTime;
}
