/*
 * The day's redemptions in one mode (loyalty points, credits...) and their amount.
 */
package com.employee.app.models.DailyReport;

public class RedemptionDistribution {
    private String mode;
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
