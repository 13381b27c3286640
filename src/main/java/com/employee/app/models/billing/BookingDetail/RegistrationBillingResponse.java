/*
 * Answer of billing/createUser: the customer just registered.
 */
package com.employee.app.models.billing.BookingDetail;

import com.employee.app.models.billing.CurrentAppointment.Client;

public class RegistrationBillingResponse {
    private boolean success;
    /**
     * Uses the same Client type as UserResponse, so a newly registered customer can be handled
     * like one found by phone number.
     */
    private Client data;

    public boolean isSuccess() {
        return success;
    }

    public Client getData() {
        return data;
    }
}
