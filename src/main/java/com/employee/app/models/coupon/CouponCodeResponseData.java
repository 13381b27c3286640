/*
 * One coupon code; once used (active false) it carries the appointment it was used on.
 */
package com.employee.app.models.coupon;

public class CouponCodeResponseData {
    private String couponCode;
    private boolean active;
    private Appointment appointment;

    public String getCouponCode() {
        return couponCode;
    }

    public boolean isActive() {
        return active;
    }

    public Appointment getAppointment() {
        return appointment;
    }
}
