/*
 * Answer of billing/user: the parlor's customer with the phone number asked for (data is null when
 * there is none).
 */
package com.employee.app.models.billing.BookingDetail;

import com.employee.app.models.billing.CurrentAppointment.Client;

public class UserResponse {
    private boolean success;
    private Client data;

    public boolean isSuccess() {
        return success;
    }

    public Client getData() {
        return data;
    }
}
