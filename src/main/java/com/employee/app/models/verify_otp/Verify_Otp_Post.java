/*
 * Request body of verifyOtpRequest and verifyOtpRequestPortfolio: phone number and OTP, plus new
 * password, gender and social-login token and type where the call sets them (fields left unset are
 * not sent).
 */
package com.employee.app.models.verify_otp;

public class Verify_Otp_Post {
    private String phoneNumber;
    private String otp;
    private String newPassword;
    private String gender;
    private String accessToken;
    private Integer socialLoginType;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSocialLoginType(Integer socialLoginType) {
        this.socialLoginType = socialLoginType;
    }
}
