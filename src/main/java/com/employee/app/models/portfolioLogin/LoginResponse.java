/*
 * Response of the portfolio login calls (checkUser, getSocialResponse, verifyOtpRequestPortfolio).
 * Also stored under "loginDetail" and passed in a Bundle, hence Serializable.
 */
package com.employee.app.models.portfolioLogin;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    private boolean success;
    private String message;
    private LoginData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
