/*
 * One settlement period offered in the period spinner: its number and its date range as text.
 */
package com.employee.app.models.Settlement.Periods;

public class PeriodsData {
    private int period;
    private String range;

    public int getPeriod() {
        return period;
    }

    public String getRange() {
        return range;
    }
}
