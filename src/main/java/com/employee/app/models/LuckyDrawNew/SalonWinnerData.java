/*
 * One lucky-draw win of a salon employee: amount, time, reason, text to print and claim status (0
 * to 5).
 */
package com.employee.app.models.LuckyDrawNew;

public class SalonWinnerData {
    private int amount;
    private String createdAt;
    private String employeeName;
    private String reason;
    private int status;
    private String stringToPrint;

    public int getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getStringToPrint() {
        return stringToPrint;
    }
}
