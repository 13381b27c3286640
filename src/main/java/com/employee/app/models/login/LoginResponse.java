/*
 * Reply of verifyOtpRequest: error flag, message and the logged-in user (body). Stored whole in
 * SnappyDB under "loginDetail", from where most screens read the user and the parlors.
 */
package com.employee.app.models.login;

public class LoginResponse {
    private boolean error;
    private String message;
    private Login_Body body;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public Login_Body getBody() {
        return body;
    }

    public void setBody(Login_Body body) {
        this.body = body;
    }
}
