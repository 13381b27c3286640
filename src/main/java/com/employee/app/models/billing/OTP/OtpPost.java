/*
 * Request body of sendOtp, sendSubsOtp and verifySubsOtp: the appointment, the customer (userId or
 * phone numbers), the otp and, for the checkout otp, parlor, message, amount and type.
 */
package com.employee.app.models.billing.OTP;

public class OtpPost {
    private String appointmentId;
    private String userId;
    private String numbers;
    private String parlorId;
    private String message;
    private String payableAmount;
    private String type;
    private String otp;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
