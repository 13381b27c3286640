/*
 * Holds a parlor's settlement ledger as plain fields, each with one getter and one setter, with no
 * checks and no derived values. It carries the parlor name, previous dues, royalty, recoverable
 * total, a month number, monthly TDS and TCS, a quarter settlement amount, and a list of
 * MonthLedger entries for the month-wise detail.
 */
package com.employee.app.models.Settlement.Ledger;

import java.util.ArrayList;

public class LedgerData {

    private String parlorName;
    private double previousDues;
    private double previousMonthRoyalty;
    private double totalRecoverable;
    private int month;
    private double monthlyTDS;
    private double monthlyTCS;
    private double quarterSettlementAmount;
    /**
     * Fields that are never assigned keep Java defaults: 0 for the numbers, and null for
     * parlorName and this list.
     */
    private ArrayList<MonthLedger> monthWiseDetail;

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public double getPreviousDues() {
        return previousDues;
    }

    public void setPreviousDues(double previousDues) {
        this.previousDues = previousDues;
    }

    public double getPreviousMonthRoyalty() {
        return previousMonthRoyalty;
    }

    public void setPreviousMonthRoyalty(double previousMonthRoyalty) {
        this.previousMonthRoyalty = previousMonthRoyalty;
    }

    public double getTotalRecoverable() {
        return totalRecoverable;
    }

    public void setTotalRecoverable(double totalRecoverable) {
        this.totalRecoverable = totalRecoverable;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * ledger's list.
     */
    public ArrayList<MonthLedger> getMonthWiseDetail() {
        return monthWiseDetail;
    }

    public void setMonthWiseDetail(ArrayList<MonthLedger> monthWiseDetail) {
        this.monthWiseDetail = monthWiseDetail;
    }

    public double getMonthlyTDS() {
        return monthlyTDS;
    }

    public void setMonthlyTDS(double monthlyTDS) {
        this.monthlyTDS = monthlyTDS;
    }

    public double getMonthlyTCS() {
        return monthlyTCS;
    }

    public void setMonthlyTCS(double monthlyTCS) {
        this.monthlyTCS = monthlyTCS;
    }

    public double getQuarterSettlementAmount() {
        return quarterSettlementAmount;
    }

    public void setQuarterSettlementAmount(double quarterSettlementAmount) {
        this.quarterSettlementAmount = quarterSettlementAmount;
    }
}
