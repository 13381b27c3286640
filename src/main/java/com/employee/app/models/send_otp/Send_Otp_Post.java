/*
 * Request body of sendOtpRequest: the phone number and the reset-password flag ("0" or "1").
 */
package com.employee.app.models.send_otp;

public class Send_Otp_Post {
    private String phoneNumber;
    private String resetPassword;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(String resetPassword) {
        this.resetPassword = resetPassword;
    }
}
