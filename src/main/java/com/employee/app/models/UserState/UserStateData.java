/*
 * An employee's current duty state: on duty (userState) and whether switching it is blocked.
 */
package com.employee.app.models.UserState;

public class UserStateData {
    private boolean userState;
    private boolean block;

    public boolean getUserState() {
        return userState;
    }

    public boolean isBlock() {
        return block;
    }
}
