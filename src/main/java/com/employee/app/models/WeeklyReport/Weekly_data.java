/*
 * One series of the weekly report (services, products or total): its weekly values.
 */
package com.employee.app.models.WeeklyReport;

import java.util.List;

public class Weekly_data {
    private List<WeeklyReportValue> values;

    public List<WeeklyReportValue> getValues() {
        return values;
    }
}
