/*
 * The billing cart, stored in SnappyDB under "version_10" and posted on EventBus when it changes:
 * the salon it belongs to, the appointment being edited (if any) and the cart lines.
 */
package com.employee.app.billingUserCart;

import java.util.ArrayList;
import java.util.List;

/**
 * UserCartTask.savedCart keeps the stored cart only when its cartType and parlorId match those of
 * the given cart, ignoring case; otherwise the stored cart is replaced by a copy of the given one
 * with no lines.
 */
public class UserCart {

    /**
     * cartType and parlorId are the only two fields compared when deciding whether the stored cart
     * still belongs to the current salon.
     */
    private String cartType;
    private String parlorId;
    /**
     * parlorName through address2 have setters only; they are kept in the Gson copy and the stored
     * object, but nothing in this class reads them back.
     */
    private String parlorName;
    private int parlorType;
    private String gender;
    private double rating;
    private String openingTime;
    private String closingTime;
    private String address1;
    private String address2;
    private boolean edit;
    private String appointment_id;
    private String startsAt;
    private String client_id;
    private String phoneNumber;
    private int paymentMethod;
    private int appointmentType;
    /**
     * Starts empty. savedCart also swaps a null list for an empty one, so the tasks can add to it
     * without a null check.
     */
    private List<UserServices> servicesList = new ArrayList<>();

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public void setParlorType(int parlorType) {
        this.parlorType = parlorType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    /**
     * Returns the live list: MultipleServicesTask and UserCartTask add, remove and change lines on
     * it in place before storing the whole cart.
     */
    public List<UserServices> getServicesList() {
        return servicesList;
    }

    /**
     * savedCart calls this with a new empty list when it starts a fresh cart.
     */
    public void setServicesList(List<UserServices> servicesList) {
        this.servicesList = servicesList;
    }
}
