/*
 * Request body for sending an OTP to a phone number, with a retry count and a flag for the
 * password-reset flow.
 */
package com.employee.app.models.portfolioLogin;

import com.google.gson.annotations.SerializedName;

public class SendOtpPortfolio {

    /**
     * The flag goes out under the JSON key resetPassword. As a Boolean it may be null, which
     * Gson's default settings leave out of the JSON.
     */
    @SerializedName("resetPassword")
    private Boolean isPasswordReset;
    private String phoneNumber;
    private int retry;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getPasswordReset() {
        return isPasswordReset;
    }

    public void setPasswordReset(Boolean passwordReset) {
        isPasswordReset = passwordReset;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }
}
