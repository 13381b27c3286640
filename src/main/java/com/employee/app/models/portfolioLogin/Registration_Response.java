/*
 * Response of registerUser (portfolio): a success flag.
 */
package com.employee.app.models.portfolioLogin;

public class Registration_Response {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
