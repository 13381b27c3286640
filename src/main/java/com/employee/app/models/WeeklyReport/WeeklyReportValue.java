/*
 * One week's value of a weekly-report series: the week's label and the value as text.
 */
package com.employee.app.models.WeeklyReport;

public class WeeklyReportValue {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
