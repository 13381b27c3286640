/*
 * Holds one cart line: a service with its code, price, brand, quantity and assigned employees,
 * plus the appointment and client it belongs to. Common_methods.cartItem_Count sums getQuanity
 * over the cart list on the application object to get the item count. Accessor names differ in
 * case, so callers must use them as spelled.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class CartServiceListData {

    private String name;
    private String appointmentId;
    private String clientName;
    private String clientUserId;
    private String appointmentStartTime;
    private double payableAmount;
    /**
     * Stored and returned as given; nothing in this class keeps it in step with the entry's index
     * in any list.
     */
    private int Position;

    private String brandId;
    private String phoneNumber;
    /**
     * Defaults to 0, so an entry never given a quantity adds nothing to the item count.
     */
    private int quantity;
    private ArrayList<Employee> employees;

    private double price;
    private int serviceCode;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getappointmentId() {
        return appointmentId;
    }

    public void setappointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getclientName() { return clientName; }

    public void setclientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientUserId() { return clientUserId; }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }


    public double getpayableAmount() { return payableAmount; }

    public void setpayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public int getPosition() { return Position; }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public String getphoneNumber() {
        return phoneNumber;
    }

    public void setphoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getappointmentStartTime() {
        return appointmentStartTime;
    }

    public void setappointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public int getQuanity() {
        return quantity;
    }

    public void setQuanity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The price is kept as a double but returned cast to int, which drops the fraction: 249.75
     * comes back as 249.
     */
    public int getPrice() { return (int) price; }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getServiceCode() { return serviceCode; }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Stores into brandId, and getBrands returns that same field.
     */
    public void setBrands(String brands) {
        this.brandId = brands;
    }
    public String getBrands() {
        return brandId;
    }


    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }
}
