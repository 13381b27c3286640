/*
 * One bar of the performance report: the label and the value (a number as text).
 */
package com.employee.app.models.EmpPerformanceReport;

public class EmpValue {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
