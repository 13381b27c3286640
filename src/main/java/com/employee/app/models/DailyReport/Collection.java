/*
 * The day's collection in one payment mode.
 */
package com.employee.app.models.DailyReport;

public class Collection {
    private String mode;
    /**
     * Integer, not int, so it is null when the amount is absent; unboxing null throws
     * NullPointerException.
     */
    private Integer amount;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
