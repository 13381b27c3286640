/*
 * Response of getUserDetails in ApiInterface: the client's user id and details, the offers
 * available to them and the appointment id. It also carries the payable amount with tax and the
 * subscription and coupon loyalty figures. Unset numbers read as 0 and unset objects and lists as
 * null, so callers must check offers before iterating.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class UserDataResponse {

    private String clientUserId;
    private UserDetail user;
    private ArrayList<Offers> offers;
    private double payableAmount;
    private double couponLoyality;


    private double tax;
    private double subscriptionLoyality;

    public double getCouponLoyality() {
        return couponLoyality;
    }

    public void setCouponLoyality(double couponLoyality) {
        this.couponLoyality = couponLoyality;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    private String appointmentId;

    public double getSubscriptionLoyality() {
        return subscriptionLoyality;
    }

    public void setSubscriptionLoyality(double subscriptionLoyality) {
        this.subscriptionLoyality = subscriptionLoyality;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * Takes an int and widens it into the double field, so a value set here has no fraction, while
     * getPayableAmount returns a double.
     */
    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }


    public UserDetail getUser() {
        return user;
    }

    public void setUser(UserDetail user) {
        this.user = user;
    }

    public ArrayList<Offers> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offers> offers) {
        this.offers = offers;
    }

    public String getAppointmentId()
    {
        return appointmentId;
    }
    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }
}
