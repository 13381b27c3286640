/*
 * Request body of weeklyReportDetail: parlor and month.
 */
package com.employee.app.models.WeeklyReport;

public class WeeklyReport_Post {
    private String pId;
    private int month;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
