/*
 * Response of sendOtpRequest and sendOtpRequestPortfolio: a success flag, a message to show (data)
 * and an error message.
 */
package com.employee.app.models.send_otp;

public class Send_Otp_Response {
    private boolean success;
    private String data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
