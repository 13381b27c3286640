/*
 * Answer of getSalonSupportReport: the support a salon used and may still use in one month.
 */
package com.employee.app.activities.manager.SalonSupport;

public class SalonBeuSupportResponse {

    private boolean success;
    private SalonBeuSupportData data;

    public boolean isSuccess() {
        return success;
    }

    public SalonBeuSupportData getData() {
        return data;
    }
}
