/*
 * Body that completes (with the customer's OTP) or cancels (status 2) a salon appointment.
 */
package com.employee.app.models.billing.Appointment;

public class CompletePost {

    private String appointmentId;
    private int status;
    private String otp;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
