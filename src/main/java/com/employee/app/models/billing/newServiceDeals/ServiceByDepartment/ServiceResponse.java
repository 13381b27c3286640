/*
 * Reply of getService: the categories, packages and slabs of one department of the parlor.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

public class ServiceResponse {
    private boolean success;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
