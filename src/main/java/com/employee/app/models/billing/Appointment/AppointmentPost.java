/*
 * Body that saves an edited salon appointment (sendData / sendAppData): when, where, for whom, how
 * it is paid and its services with their employees. The payment screens read the same JSON back
 * (products, coupon codes, loyalty and subscription ids).
 */
package com.employee.app.models.billing.Appointment;

import java.util.List;

/**
 * Products, coupon codes, the loyalty flag and both subscription ids have getters but no setters,
 * so in this class they only hold values when the object is read back from JSON. services is the
 * one field with both a getter and a setter.
 */
public class AppointmentPost {

    private String appointmentId;
    private String parlorId;
    private String userId;
    private String receptionistId;
    private String datetime;
    /**
     * mode and paymentMethod are ints, so a post built without calling their setters carries 0 for
     * them.
     */
    private int mode;
    private boolean billingApp;
    private int paymentMethod;
    private List<AppointmentServices> services;
    private List<Product> products;
    private String couponCode;
    private String couponCode2;
    private boolean useLoyalityPoints;
    /**
     * Both subscription ids are ints, so an id missing from the JSON reads back as 0 and cannot be
     * told apart from an id of 0.
     */
    private int subscriptionId;
    private int buySubscriptionId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBillingApp(boolean billingApp) {
        this.billingApp = billingApp;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Returns the list itself, not a copy, so adding to or editing it changes what this post
     * carries.
     */
    public List<AppointmentServices> getServices() {
        return services;
    }

    public void setServices(List<AppointmentServices> services) {
        this.services = services;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponCode2() {
        return couponCode2;
    }

    public boolean getUseLoyalityPoints() {
        return useLoyalityPoints;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public int getBuySubscriptionId() {
        return buySubscriptionId;
    }
}
