/*
 * Response of registerSalon: whether the salon was registered.
 */
package com.employee.app.models.registerSalon;

public class RegisterSalonResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
