/*
 * Answer of sendData for a change of payment method.
 */
package com.employee.app.models.billing.Appointment;

public class ChangePaymentResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
