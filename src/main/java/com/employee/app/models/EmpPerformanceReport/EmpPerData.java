/*
 * One month's series of the performance report: its name (key) and one value per employee.
 */
package com.employee.app.models.EmpPerformanceReport;

import java.util.List;

public class EmpPerData {
    private String key;
    private List<EmpValue> values;

    public String getKey() {
        return key;
    }

    public List<EmpValue> getValues() {
        return values;
    }
}
