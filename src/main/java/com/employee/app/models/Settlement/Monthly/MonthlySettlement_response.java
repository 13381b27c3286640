/*
 * Response of getMonthlySettlement: a success flag and the month's settlements.
 */
package com.employee.app.models.Settlement.Monthly;

public class MonthlySettlement_response {
    private boolean success;
    private MonthlyData data;

    public boolean getSuccess() {
        return success;
    }

    public MonthlyData getData() {
        return data;
    }
}
