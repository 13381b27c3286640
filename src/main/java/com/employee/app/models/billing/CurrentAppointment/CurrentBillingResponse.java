/*
 * Answer with one page of a salon's appointments.
 */
package com.employee.app.models.billing.CurrentAppointment;

import java.util.List;

public class CurrentBillingResponse {

    private boolean success;
    private List<Datum> data;

    public boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
