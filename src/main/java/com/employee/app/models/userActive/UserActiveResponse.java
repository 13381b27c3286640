/*
 * Response of updateUserState and createEmployeeAttandance: a message to show.
 */
package com.employee.app.models.userActive;

public class UserActiveResponse {
    private String data;

    public String getData() {
        return data;
    }
}
