/*
 * Holds one earlier settlement as plain fields with getters and setters: payment date, utr,
 * period, money figures, appointment counts, the appointment list and a payment breakup. It
 * mirrors Data but adds paymentDate and utr and has no bankDepositPending. It also stores
 * noOfAppointments as a double and keeps two differently spelled net-amount fields. No value is
 * computed or cross-checked, and list getters return the stored ArrayList itself.
 */
package com.employee.app.models.Settlement.Home;

import com.employee.app.models.Settlement.SettelmentAppointmentDAta;

import java.util.ArrayList;

public class PreviousSettlement {
    /**
     * Kept as a String; this class does no date parsing or format check.
     */
    private String paymentDate;

    private double revenu;

    /**
     * A double here but a String in Data and SettlementDetailData, so copying between them needs a
     * conversion. A whole count such as 3 prints as 3.0 if converted directly with String.valueOf.
     */
    private double noOfAppointments;

    private String period;

    private double amountCollected;

    private double commisionPreviousDues;

    /**
     * This field and netAmountTransffered below are independent, each with its own accessors.
     * Setting one leaves the other unchanged, so a reader must use the one that was filled.
     */
    private double netAmountTransferred;

    private String utr;

    /**
     * Null until set; the element type is shared with Data and SettlementDetailData.
     */
    private ArrayList<SettelmentAppointmentDAta> appointments;

    private double homeServiceMinimumSupportFee;

    private double homeServiceConveyanceFee;

    private double commission;

    /**
     * Not tied to the cash and online counts below or to noOfAppointments; each value is stored as
     * given.
     */
    private int totalAppointments;

    private int totalCashAppointments;

    private int totalOnlineAppointments;
    private double totalOnlineCollected;

    /**
     * Independent of netAmountTransferred; either one stays 0.0 if only the other is set.
     */
    private double netAmountTransffered;

    private double bookingValue;

    /**
     * Same PriceBreakUp element type as in Data; null until setPaymentBreakup runs.
     */
    private ArrayList<PriceBreakUp> paymentBreakup;

    public double getTotalOnlineCollected() {
        return totalOnlineCollected;
    }

    public void setTotalOnlineCollected(double totalOnlineCollected) {
        this.totalOnlineCollected = totalOnlineCollected;
    }

    public int getTotalAppointments() {
        return totalAppointments;
    }

    public void setTotalAppointments(int totalAppointments) {
        this.totalAppointments = totalAppointments;
    }

    public int getTotalCashAppointments() {
        return totalCashAppointments;
    }

    public void setTotalCashAppointments(int totalCashAppointments) {
        this.totalCashAppointments = totalCashAppointments;
    }

    public int getTotalOnlineAppointments() {
        return totalOnlineAppointments;
    }

    public void setTotalOnlineAppointments(int totalOnlineAppointments) {
        this.totalOnlineAppointments = totalOnlineAppointments;
    }

    public double getNetAmountTransffered() {
        return netAmountTransffered;
    }

    public void setNetAmountTransffered(double netAmountTransffered) {
        this.netAmountTransffered = netAmountTransffered;
    }

    public double getBookingValue() {
        return bookingValue;
    }

    public void setBookingValue(double bookingValue) {
        this.bookingValue = bookingValue;
    }

    public ArrayList<PriceBreakUp> getPaymentBreakup() {
        return paymentBreakup;
    }

    public void setPaymentBreakup(ArrayList<PriceBreakUp> paymentBreakup) {
        this.paymentBreakup = paymentBreakup;
    }

    public double getHomeServiceMinimumSupportFee() {
        return homeServiceMinimumSupportFee;
    }

    public void setHomeServiceMinimumSupportFee(double homeServiceMinimumSupportFee) {
        this.homeServiceMinimumSupportFee = homeServiceMinimumSupportFee;
    }

    public double getHomeServiceConveyanceFee() {
        return homeServiceConveyanceFee;
    }

    public void setHomeServiceConveyanceFee(double homeServiceConveyanceFee) {
        this.homeServiceConveyanceFee = homeServiceConveyanceFee;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * The accessors are not in field order here; getPeriod above pairs with setPeriod below.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }


    public void setPeriod(String period) {
        this.period = period;
    }

    public double getAmountCollected() {
        return amountCollected;
    }

    public void setAmountCollected(double amountCollected) {
        this.amountCollected = amountCollected;
    }

    public double getNoOfAppointments() {
        return noOfAppointments;
    }

    public void setNoOfAppointments(double noOfAppointments) {
        this.noOfAppointments = noOfAppointments;
    }

    public String getUtr() {
        return utr;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public double getRevenu() {
        return revenu;
    }

    public void setRevenu(double revenu) {
        this.revenu = revenu;
    }



    public double getCommisionPreviousDues() {
        return commisionPreviousDues;
    }

    public void setCommisionPreviousDues(double commisionPreviousDues) {
        this.commisionPreviousDues = commisionPreviousDues;
    }

    public double getNetAmountTransferred() {
        return netAmountTransferred;
    }

    public void setNetAmountTransferred(double netAmountTransferred) {
        this.netAmountTransferred = netAmountTransferred;
    }

    public ArrayList<SettelmentAppointmentDAta> getAppointments() {
        return appointments;
    }

    public void setAppointments(ArrayList<SettelmentAppointmentDAta> appointments) {
        this.appointments = appointments;
    }

}
