/*
 * Event object carrying the coupon code and payable amount chosen for an offer; these are null and
 * 0 until set.
 */
package com.employee.app.PosMAchine.events;

public class SelectOfferEvent {

    private String couponcode;
    private double payableAmount;


    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getCouponcode() {
        return couponcode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }
}
