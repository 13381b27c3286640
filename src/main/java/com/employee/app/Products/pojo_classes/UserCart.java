/*
 * The product/service cart saved in SnappyDB under "version_10" and posted on EventBus after
 * each change: cart type, parlor details, the items, and the ids of the item last changed.
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a plain holder. No method checks or derives anything, so every rule about which fields
 * belong together lives with the code that fills it.
 */
public class UserCart {
    private String cartType;
    private String parlorId;
    private String parlorName;
    private int parlorType;
    private String gender;
    private double rating;
    private String openingTime;
    private String closingTime;
    private String address1;
    private String address2;
    /**
     * This starts as an empty ArrayList, so a new cart returns a list that can be added to at
     * once. setServicesList replaces it with whatever is passed, null included. getServicesList
     * hands back that same list, not a copy.
     */
    private List<UserServices> servicesList = new ArrayList<>();
    /**
     * The deal id is kept twice: here as a String and in int_deal_id as an int. Separate setters
     * fill them, and nothing here keeps the two equal.
     */
    private String deal_id;
    private String service_id;
    /**
     * This has a setter and no getter, so nothing reads it back through this class.
     */
    private int int_deal_id;
    /**
     * This is a boxed Boolean, so besides true and false it can be null, which it is until
     * setDecreaseQuantity is called. Like int_deal_id, it has no getter.
     */
    private Boolean decreaseQuantity;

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

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public int getParlorType() {
        return parlorType;
    }

    public void setParlorType(int parlorType) {
        this.parlorType = parlorType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public List<UserServices> getServicesList() {
        return servicesList;
    }

    public void setServicesList(List<UserServices> servicesList) {
        this.servicesList = servicesList;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setInt_deal_id(int int_deal_id) {
        this.int_deal_id = int_deal_id;
    }

    public void setDecreaseQuantity(Boolean decreaseQuantity) {
        this.decreaseQuantity = decreaseQuantity;
    }
}
