/*
 * The month's collection in one payment mode.
 */
package com.employee.app.models.DashBoard;

public class MonthCollection {
    private String mode;
    private Integer amount;

    public String getMode() {
        return mode;
    }

    public Integer getAmount() {
        return amount;
    }
}
