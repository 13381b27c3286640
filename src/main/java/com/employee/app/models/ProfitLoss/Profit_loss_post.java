/*
 * Request body of getProfitLoss: parlor, month and year.
 */
package com.employee.app.models.ProfitLoss;

/**
 * Builds the profit-and-loss request through setters only; month and year are plain ints with no
 * range check, and unset ones stay 0.
 */
public class Profit_loss_post {
    private String parlorId;
    private int month;
    private int year;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
