/*
 * Reply of getSalonStuff and getAllServices: the parlor's details, its departments by gender,
 * its slabs and its service tax. Stored whole in SnappyDB by the billing HomeActivity.
 */
package com.employee.app.models.billing.SalonHome;

public class HomeBillingResponse {
    private boolean success;
    private SalonData data;

    public boolean getSuccess() {
        return success;
    }

    public SalonData getData() {
        return data;
    }
}
