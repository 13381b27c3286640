/*
 * Request body naming a home-service appointment, with the new status, the OTP and the customer
 * where the call sets them (fields left unset are not sent).
 */
package com.employee.app.models.Settlement.Home;

public class StartAppointmentPost {
    private String appointmentId;
    private Integer status;
    private String otp;
    private String userId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
