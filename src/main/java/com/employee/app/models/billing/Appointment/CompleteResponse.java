/*
 * Answer of sendData for a complete/cancel post.
 */
package com.employee.app.models.billing.Appointment;

public class CompleteResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
