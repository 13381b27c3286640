/*
 * Body asking for one page of a salon's current, completed or unallotted appointments.
 */
package com.employee.app.models.billing.CurrentAppointment;

public class CurrentBillingPost {

    private String parlorId;
    private Integer page;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
