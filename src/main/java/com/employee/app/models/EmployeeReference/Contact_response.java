/*
 * Reply of empReferalContact: success and the message to show.
 */
package com.employee.app.models.EmployeeReference;

public class Contact_response {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
