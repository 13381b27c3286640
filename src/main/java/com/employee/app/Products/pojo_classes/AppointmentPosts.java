/*
 * Request body for createAppointment (product orders and services): user, address, payment and
 * loyalty choices. Screens also pass it between each other as Gson JSON.
 */
package com.employee.app.Products.pojo_classes;

import java.util.List;

/**
 * Mostly write-only: five fields have getters and the rest have only setters. useLoyalityPoints
 * and useSubscriptionCredits have no setters, so they stay false unless a value comes in through
 * JSON when screens pass this object between them.
 */
public class AppointmentPosts {
    /**
     * The only field with both a getter and a setter.
     */
    private String appointmentId;
    private String userId;
    private String accessToken;
    private String employeeId;
    private String datetime;
    /**
     * Two coordinate pairs are held as text: this one and addressLatitude/addressLongitude below.
     * None of them is checked or converted here.
     */
    private String latitude;
    private String longitude;
    private String address1;
    private String address2;
    private String addressLatitude;
    private String addressLongitude;
    /**
     * Nested address object, stored by reference through setCustomerAddress.
     */
    private CustomerAddress customerAddress;
    /**
     * These int codes default to 0 when their setter is never called. Their meanings are not
     * defined in this class.
     */
    private int mode;
    private int paymentMethod;
    private int homeServiceOnly;
    private int creditUsed;
    private int version;
    private String subscriptionReferralCode;
    /**
     * Has no setter here, so it is false unless it is deserialized.
     */
    private boolean useLoyalityPoints;
    private boolean useSubscriptionCredits;
    /**
     * setProducts stores the caller's list without copying, so later changes to that list are sent
     * too.
     */
    private List<Product> products;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setHomeServiceOnly(int homeServiceOnly) {
        this.homeServiceOnly = homeServiceOnly;
    }

    public void setCreditUsed(int creditUsed) {
        this.creditUsed = creditUsed;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSubscriptionReferralCode(String subscriptionReferralCode) {
        this.subscriptionReferralCode = subscriptionReferralCode;
    }

    /**
     * Named get rather than is, unlike isUseSubscriptionCredits below.
     */
    public boolean getUseLoyalityPoints() {
        return useLoyalityPoints;
    }

    public boolean isUseSubscriptionCredits() {
        return useSubscriptionCredits;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
