/*
 * One wallet ledger entry: type (expense, penalty, credit, couriorCharge), amount, balance
 * after it, date, time, client, reason and ids.
 */
package com.employee.app.Wallet;

/**
 * There is no constructor and there are no setters, so values come only from whatever fills the
 * private fields, such as a JSON mapper. Fields the server leaves out read 0 for numbers and null
 * for strings.
 */
public class HistoryData {
    private String ledgerId;
    private String type;
    /**
     * credit is the entry's amount for every type, and balance is the total after it.
     */
    private double credit;
    private double balance;
    private String date;
    private String time;
    private String userName;
    private String reason;
    private String appointmentId;
    private double safetyKitPrice;

    public String getLedgerId() {
        return ledgerId;
    }

    public String getType() {
        return type;
    }

    public double getCredit() {
        return credit;
    }

    public double getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public String getReason() {
        return reason;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public double getSafetyKitPrice() {
        return safetyKitPrice;
    }
}
