/*
 * The day's sales of one kind (key) and the amount (value).
 */
package com.employee.app.models.DailyReport;

public class DailySales {
    private String key;
    private Integer value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
