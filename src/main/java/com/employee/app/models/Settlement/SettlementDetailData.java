/*
 * Holds the details of one settlement as plain fields with getters and setters: payment date, utr,
 * period, money figures, appointment counts, the appointment list and a payment breakup. It
 * combines what Data and PreviousSettlement carry: bankDepositPending as in Data, paymentDate and
 * utr as in PreviousSettlement, and both net-amount spellings. Nothing is computed or checked, and
 * list getters return the stored ArrayList itself.
 */
package com.employee.app.models.Settlement;

import com.employee.app.models.Settlement.Home.PriceBreakUp;

import java.util.ArrayList;

public class SettlementDetailData {
    /**
     * A plain String; no parsing or format check happens in this class.
     */
    private String paymentDate;

    /**
     * Declared as int while noOfAppointments below is a String. The two are stored apart and never
     * compared.
     */
    private int totalAppointments;

    private double bankDepositPending;

    private double revenu;

    /**
     * A String here as in Data, but a double in PreviousSettlement, so moving a value between them
     * needs a conversion.
     */
    private String noOfAppointments;

    private String period;

    private double amountCollected;

    private double commisionPreviousDues;

    /**
     * Independent of netAmountTransffered: setting one never touches the other, so readers must
     * know which one was filled.
     */
    private double netAmountTransferred;

    private String utr;

    /**
     * Same element type as in Data and PreviousSettlement, declared in this package; null until
     * set.
     */
    private ArrayList<SettelmentAppointmentDAta> appointments;

    private double homeServiceMinimumSupportFee;

    private double homeServiceConveyanceFee;

    /**
     * No relation to amountCollected is enforced; each is set on its own.
     */
    private double totalOnlineCollected;

    /**
     * No sum is kept between these counts and totalAppointments; each is stored as given.
     */
    private int totalCashAppointments;

    private int totalOnlineAppointments;

    private double commission;

    private double bookingValue;

    /**
     * The second net-amount field; it stays 0.0 when only netAmountTransferred is set.
     */
    private double netAmountTransffered;

    /**
     * Null until setPaymentBreakup runs; getPaymentBreakup returns this list itself.
     */
    private ArrayList<PriceBreakUp> paymentBreakup;

    public double getTotalOnlineCollected() {
        return totalOnlineCollected;
    }

    public void setTotalOnlineCollected(double totalOnlineCollected) {
        this.totalOnlineCollected = totalOnlineCollected;
    }

    public double getBookingValue() {
        return bookingValue;
    }

    public void setBookingValue(double bookingValue) {
        this.bookingValue = bookingValue;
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

    public ArrayList<PriceBreakUp> getPaymentBreakup() {
        return paymentBreakup;
    }

    public double getNetAmountTransffered() {
        return netAmountTransffered;
    }

    public void setNetAmountTransffered(double netAmountTransffered) {
        this.netAmountTransffered = netAmountTransffered;
    }

    public void setPaymentBreakup(ArrayList<PriceBreakUp> paymentBreakup) {
        this.paymentBreakup = paymentBreakup;
    }

    /**
     * The accessor pairs are not in field order; this getter's setter comes after the minimum
     * support fee setter.
     */
    public double getHomeServiceConveyanceFee() {
        return homeServiceConveyanceFee;
    }

    public double getHomeServiceMinimumSupportFee() {
        return homeServiceMinimumSupportFee;
    }

    public void setHomeServiceMinimumSupportFee(double homeServiceMinimumSupportFee) {
        this.homeServiceMinimumSupportFee = homeServiceMinimumSupportFee;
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

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public double getBankDepositPending() {
        return bankDepositPending;
    }

    public void setBankDepositPending(double bankDepositPending) {
        this.bankDepositPending = bankDepositPending;
    }

    public double getRevenu() {
        return revenu;
    }

    public void setRevenu(double revenu) {
        this.revenu = revenu;
    }

    public String getNoOfAppointments() {
        return noOfAppointments;
    }

    public void setNoOfAppointments(String noOfAppointments) {
        this.noOfAppointments = noOfAppointments;
    }

    public String getPeriod() {
        return period;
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

    public String getUtr() {
        return utr;
    }

    public void setUtr(String utr) {
        this.utr = utr;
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
