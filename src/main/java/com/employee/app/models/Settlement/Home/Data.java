/*
 * Holds one settlement summary as plain fields with getters and setters: current-period money
 * figures, appointment counts, the appointment list, a payment breakup and a list of
 * PreviousSettlement records. Nothing is computed or checked, and each getter returns exactly what
 * its setter stored. List getters return the stored ArrayList itself, so edits made through them
 * change this object. Unset doubles and ints read as zero, and unset lists and strings read as
 * null.
 */
package com.employee.app.models.Settlement.Home;

import com.employee.app.models.Settlement.SettelmentAppointmentDAta;

import java.util.ArrayList;

public class Data {

    /**
     * Each entry carries its own appointments and payment breakup, kept apart from the lists held
     * directly on this object.
     */
    private ArrayList<PreviousSettlement> previousSettlements;

    /**
     * PreviousSettlement has no matching field, so this value is not carried into those records.
     */
    private double bankDepositPending;

    private double revenu;

    /**
     * Held as a String, unlike the int totalAppointments. The two are stored separately and never
     * compared.
     */
    private String noOfAppointments;

    private double amountCollected;

    private String period;

    private double commisionPreviousDues;

    private double netAmountTransferred;

    /**
     * The element type comes from the parent Settlement package and is shared with
     * PreviousSettlement and SettlementDetailData.
     */
    private ArrayList<SettelmentAppointmentDAta> appointments;

    private double homeServiceMinimumSupportFee;

    private double homeServiceConveyanceFee;

    private double commission;

    private double bookingValue;

    /**
     * No sum is kept between this and the cash and online counts below; each count is set on its
     * own.
     */
    private int totalAppointments;

    private int totalCashAppointments;

    private int totalOnlineAppointments;
    /**
     * Separate from amountCollected; no relation between the two is enforced here.
     */
    private double totalOnlineCollected;

    /**
     * PriceBreakUp is declared in this package; SettlementDetailData uses the same type through an
     * import.
     */
    private ArrayList<PriceBreakUp> paymentBreakup;

    public double getBookingValue() {
        return bookingValue;
    }

    public double getTotalOnlineCollected() {
        return totalOnlineCollected;
    }

    public void setTotalOnlineCollected(double totalOnlineCollected) {
        this.totalOnlineCollected = totalOnlineCollected;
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

    public double getNetAmountTransferred() {
        return netAmountTransferred;
    }

    public void setNetAmountTransferred(double netAmountTransferred) {
        this.netAmountTransferred = netAmountTransferred;
    }

    public double getCommisionPreviousDues() {
        return commisionPreviousDues;
    }

    public void setCommisionPreviousDues(double commisionPreviousDues) {
        this.commisionPreviousDues = commisionPreviousDues;
    }

    public ArrayList<SettelmentAppointmentDAta> getAppointments() {
        return appointments;
    }

    public void setAppointments(ArrayList<SettelmentAppointmentDAta> appointments) {
        this.appointments = appointments;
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

    public ArrayList<PreviousSettlement> getPreviousSettlements() {
        return previousSettlements;
    }

    public void setPreviousSettlements(ArrayList<PreviousSettlement> previousSettlements) {
        this.previousSettlements = previousSettlements;
    }

}
