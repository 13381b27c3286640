/*
 * One lucky-draw win of the logged-in employee: id, amount, time, reason, text to print and claim
 * status (0 to 5).
 */
package com.employee.app.models.LuckyDrawNew.Youwin;

public class YouwinData {
    private String _id;
    private double amount;
    private String createdAt;
    private String reason;
    private int status;
    private String stringToPrint;

    public String get_id() {
        return _id;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStringToPrint() {
        return stringToPrint;
    }
}
