/*
 * Response of getUserCurrState: a success flag and the employee's duty state.
 */
package com.employee.app.models.UserState;

public class GetUserStateResponse {
    private boolean success;
    private UserStateData data;

    public boolean isSuccess() {
        return success;
    }

    public UserStateData getData() {
        return data;
    }
}
