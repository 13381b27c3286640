/*
 * Holds one salon appointment: client, phone, start time, service list and payment method. It also
 * holds the money figures, such as payable amount, subtotal, tax and loyalty values. Two
 * comparators order appointments, one by payable amount rounded up and one by the parlorTax text.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;
import java.util.Comparator;

public class UpcomingAppointmentData {

    private String appointmentId;
    private String clientName;
    private String clientUserId;
    private String phoneNumber;
    private double payableAmount;
    private String appointmentStartTime;
    /**
     * Held as text here, unlike the double price in CartServiceListData.
     */
    private String price;
    private String brandId;

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private int paymentMethod;
    private ArrayList<ServiceListData> services;

    private String parlorTax;

    private double subtotal;
    private double tax;
    private double loyalityPoints;

    public double getSubscriptionLoyality() {
        return subscriptionLoyality;
    }

    public void setSubscriptionLoyality(double subscriptionLoyality) {
        this.subscriptionLoyality = subscriptionLoyality;
    }

    private double subscriptionLoyality;

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getLoyalityPoints() {
        return loyalityPoints;
    }

    /**
     * Takes an int, which is widened into the double field.
     */
    public void setLoyalityPoints(int loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }



    public String getParlorTax() {
        return parlorTax;
    }

    public void setParlorTax(String parlorTax) {
        this.parlorTax = parlorTax;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    /**
     * getPayableAmount and getpayableAmount below return the same field, and setPayableAmount and
     * setpayableAmount write it.
     */
    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getBrandId() {
        return brandId;
    }

    public ArrayList<ServiceListData> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceListData> services) {
        this.services = services;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public String getClientName() {
        return clientName;
    }

    public double getpayableAmount() {
        return payableAmount;
    }

     public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setpayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    /**
     * Rounds each payable amount up, subtracts and casts to int, which gives ascending order. For
     * 99.5 against 150 it computes 100 minus 150, so -50, and the first sorts earlier. Amounts
     * that round up to the same whole number, such as 120.2 and 120.9, compare equal.
     */
    public static Comparator<UpcomingAppointmentData> BY_PAYABLE_AMOUNT = new Comparator<UpcomingAppointmentData>() {
        @Override
        public int compare(UpcomingAppointmentData o1, UpcomingAppointmentData o2) {
            return (int) (Math.ceil(o1.getpayableAmount())-Math.ceil(o2.getPayableAmount()));

        }
    };

    /**
     * An inner, non-static class, so constructing it needs an enclosing instance. It compares
     * parlorTax as strings, character by character, so "18" sorts before "5". A null parlorTax on
     * the first argument throws NullPointerException.
     */
    public class CustomComparator implements Comparator<UpcomingAppointmentData> {
        @Override
        public int compare(UpcomingAppointmentData o1, UpcomingAppointmentData o2) {
            return o1.getParlorTax().compareTo(o2.getParlorTax());
        }
    }
}
