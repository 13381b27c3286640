/*
 * Holds one appointment's details as plain mutable state: identifiers, client, time text, status,
 * payment amounts, travel distances and durations, scores, the customer address, and lists of
 * employees, services and user products. Each field is read and written only through its getters
 * and setters. There is no validation or cross-field logic, so total, productAmount and
 * subscriptionAmount are stored exactly as given and never derived from each other. Reference
 * fields start as null, and setters keep the caller's list object itself. A caller that changes a
 * list after setting it therefore changes what the getter returns.
 */
package com.employee.app.models.Appointment;

import com.employee.app.models.EmployeeAppointmentDetail.CustomerAddress;
import com.employee.app.models.EmployeeAppointmentDetail.ProductList;

import java.util.ArrayList;
import java.util.List;

public class AppointmentData {

    private long parlorAppointmentId;
    private String appointmentId;
    private int subscriptionId;
    private String time;
    private String clientName;
    /**
     * Starts as null rather than empty, so getEmployees returns null until setEmployees is called;
     * check for null before iterating.
     */
    private List<String> employees = null;
    /**
     * A boxed Integer, so an unset status reads as null, unlike the primitive fields, which
     * default to 0, 0.0 or false. Unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer status;
    /**
     * Null until setServices runs, the same as employees.
     */
    private List<Service> services = null;

    /**
     * Read through isPaid() and written through setPaid(boolean). The getter has the same name as
     * the field.
     */
    private boolean isPaid;

    private double subscriptionAmount;

    private boolean homeServiceOnly;

    private String endsAt;

    private double total;

    private double productAmount;

    /**
     * Distances and durations are kept as strings, so this class does no arithmetic or unit
     * conversion on them.
     */
    private String homeDistance;

    private String currentDistance;

    private String statusText;

    private String appointmentType;

    /**
     * Primitive doubles, so an unset score or rating reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    private double punctualScore;

    private double rating;

    /**
     * Two accessor pairs share this field: getCustomerAddress/setCustomerAddress and
     * getAddress/setAddress both read and write it. A value set through one pair is returned by
     * the other.
     */
    private CustomerAddress customerAddress;

    private String currentDuration;

    private String homeDuration;

    /**
     * Declared as ArrayList rather than List, so setUserProducts accepts only ArrayList arguments.
     * It is null until set.
     */
    private ArrayList<ProductList> userProducts;

    public long getParlorAppointmentId() {
        return parlorAppointmentId;
    }

    public void setParlorAppointmentId(long parlorAppointmentId) {
        this.parlorAppointmentId = parlorAppointmentId;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getHomeDistance() {
        return homeDistance;
    }

    public void setHomeDistance(String homeDistance) {
        this.homeDistance = homeDistance;
    }

    public String getCurrentDistance() {
        return currentDistance;
    }

    public void setCurrentDistance(String currentDistance) {
        this.currentDistance = currentDistance;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public double getPunctualScore() {
        return punctualScore;
    }

    public void setPunctualScore(double punctualScore) {
        this.punctualScore = punctualScore;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(String currentDuration) {
        this.currentDuration = currentDuration;
    }

    public String getHomeDuration() {
        return homeDuration;
    }

    public void setHomeDuration(String homeDuration) {
        this.homeDuration = homeDuration;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public CustomerAddress getAddress() {
        return customerAddress;
    }

    public void setAddress(CustomerAddress address) {
        this.customerAddress = address;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public boolean isHomeServiceOnly() {
        return homeServiceOnly;
    }

    public void setHomeServiceOnly(boolean homeServiceOnly) {
        this.homeServiceOnly = homeServiceOnly;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getEmployees() {
        return employees;
    }

    public void setEmployees(List<String> employees) {
        this.employees = employees;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public double getTotal() {
        return total;
    }

    public ArrayList<ProductList> getUserProducts() {
        return userProducts;
    }

    public void setUserProducts(ArrayList<ProductList> userProducts) {
        this.userProducts = userProducts;
    }

    public void setTotal(double total) {
        this.total = total;
    }


}
