/*
 * Mutable holder for a checkout's details: the customer phone, parlor, appointment and coupon
 * strings, the offer, payment and sendOtp codes, a datetime string and two lists of service
 * entries. It only stores what its setters receive and returns it unchanged, with no validation or
 * conversion. String and list fields stay null until set, and int fields stay 0.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class UserDetailPost {
    private String appointmentId;
    private String phoneNumber;
    private String parlorId;
    private String couponCode;
    private int offerType;
    private int paymentMethod;
    private String datetime;
    private transient String starttime;
    private ArrayList<CartServiceListData> services;
    private ArrayList<Refreshlist_upcoming> refreshlist_upcomings;

    public int getSendOtp() {
        return sendOtp;
    }

    public void setSendOtp(int sendOtp) {
        this.sendOtp = sendOtp;
    }

    private int  sendOtp;

    public String getAppointmentId() {
        return appointmentId;
    }
    public void setAppointmentId(String _Id) {
        this.appointmentId = _Id;
    }
    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    /**
     * Reads the couponCode field; the accessor pair keeps its underscored name while the field is
     * camel-cased.
     */
    public String getCoupon_code() {
        return couponCode;
    }

    public void setCoupon_code(String coupon_code) {
        this.couponCode = coupon_code;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public ArrayList<CartServiceListData> getServices() {
        return services;
    }

    /**
     * Stores the list reference that getServices later returns.
     */
    public void setServices(ArrayList<CartServiceListData> services) {
        this.services = services;
    }
    /**
     * Fills refreshlist_upcomings, which getRefreshlist_upcomings returns; the services list is
     * left untouched.
     */
    public void updated_setServices(ArrayList<Refreshlist_upcoming> refreshlist_upcomings) {
        this.refreshlist_upcomings = refreshlist_upcomings;
    }

    public ArrayList<Refreshlist_upcoming> getRefreshlist_upcomings() {
        return refreshlist_upcomings;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
