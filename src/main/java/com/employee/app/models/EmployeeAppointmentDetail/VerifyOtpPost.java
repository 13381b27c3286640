/*
 * Pairs an appointmentId with an otp string, each with a getter and setter; both stay null until
 * set.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class VerifyOtpPost {
    private String appointmentId;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Declaring the field after the methods that use it is legal in Java, because field
     * declarations anywhere in the class body are visible to all its methods.
     */
    private String otp;
}
