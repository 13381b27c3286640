/*
 * Describes one appointment in a settlement: its id, status code, start time as text, revenue,
 * settlement, commission and payable amounts, client name, amount collected, employee share,
 * payment method code, conveyance fee, a list of price break-up entries and loyalty points. Fields
 * are set and read through accessors. No amount is computed from another, and two accessor pairs
 * share the serviceRevenue field.
 */
package com.employee.app.models.Settlement;

import com.employee.app.models.Settlement.Home.PriceBreakUp;

import java.util.ArrayList;

public class SettelmentAppointmentDAta {

    private String appointmentId;
    /**
     * Status and payment method are bare int codes. This class holds no mapping from code to
     * meaning and accepts any int.
     */
    private int status;
    /**
     * The start time is kept as a String and never parsed here, so its format is whatever the
     * source supplied.
     */
    private String appointmentStartTime;
    private double serviceRevenue;
    private double settlementAmount;
    private double commission;
    private double payableAmount;
    private String clientName;
    private double amountCollected;
    /**
     * The accessors drop the is prefix on the setter side, so accessor-based mapping names the
     * property fullSubscriptionAmountAppointment while the field keeps the is prefix.
     */
    private boolean isFullSubscriptionAmountAppointment;
    private double employeeShare;
    private int paymentMethod;
    private double homeServiceConveyanceFee;
    /**
     * The getter returns this same list object, so a caller that adds to it changes the data held
     * here. The field is null until set.
     */
    private ArrayList<PriceBreakUp> paymentBreakup;
    /**
     * Integer, so it is null until set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer loyalityPoints;

    public Integer getLoyalityPoints() {
        return loyalityPoints;
    }

    public void setLoyalityPoints(Integer loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }

    public double getAmountCollected() {
        return amountCollected;
    }

    public void setAmountCollected(double amountCollected) {
        this.amountCollected = amountCollected;
    }

    public boolean isFullSubscriptionAmountAppointment() {
        return isFullSubscriptionAmountAppointment;
    }

    public void setFullSubscriptionAmountAppointment(boolean fullSubscriptionAmountAppointment) {
        isFullSubscriptionAmountAppointment = fullSubscriptionAmountAppointment;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public double getServiceRevenue() {
        return serviceRevenue;
    }

    public void setServiceRevenue(double serviceRevenue) {
        this.serviceRevenue = serviceRevenue;
    }

    public ArrayList<PriceBreakUp> getPaymentBreakup() {
        return paymentBreakup;
    }

    public void setPaymentBreakup(ArrayList<PriceBreakUp> paymentBreakup) {
        this.paymentBreakup = paymentBreakup;
    }

    public double getEmployeeShare() {
        return employeeShare;
    }

    public void setEmployeeShare(double employeeShare) {
        this.employeeShare = employeeShare;
    }

    /**
     * A second name for serviceRevenue: setRevenu(50) followed by getServiceRevenue() returns 50,
     * and whichever setter runs last decides the value.
     */
    public double getRevenu() {
        return serviceRevenue;
    }

    public void setRevenu(double revenu) {
        this.serviceRevenue = revenu;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getHomeServiceConveyanceFee() {
        return homeServiceConveyanceFee;
    }

    public void setHomeServiceConveyanceFee(double homeServiceConveyanceFee) {
        this.homeServiceConveyanceFee = homeServiceConveyanceFee;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }
}
