/*
 * Reply of the otp endpoints: whether the otp was sent or verified.
 */
package com.employee.app.models.billing.OTP;

public class OtpResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
