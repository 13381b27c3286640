/*
 * One day of a collection series: the day's label and the amount.
 */
package com.employee.app.models.DailyCollectionReport;

public class DailyCollectionValue {
    private String label;
    private double value;

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }
}
