/*
 * Request body of dailyCollectionDetail: parlor, year and month.
 */
package com.employee.app.models.DailyCollectionReport;

/**
 * Only setters exist, so this body is filled here and then read solely through its fields.
 */
public class DailyCollectionPost {
    private String pId;
    /**
     * Primitive, so an unset year or month stays 0, not null.
     */
    private int year;
    private int month;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
