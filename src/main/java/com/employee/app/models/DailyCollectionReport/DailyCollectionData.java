/*
 * One series of the daily collection report: its name (key) and one value per day.
 */
package com.employee.app.models.DailyCollectionReport;

import java.util.List;

public class DailyCollectionData {
    private String key;
    private List<DailyCollectionValue> values;

    public String getKey() {
        return key;
    }

    public List<DailyCollectionValue> getValues() {
        return values;
    }
}
