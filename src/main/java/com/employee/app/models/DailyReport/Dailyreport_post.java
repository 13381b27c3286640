/*
 * Request body of dailyReportDeatils: the date (ISO timestamp) and the parlor.
 */
package com.employee.app.models.DailyReport;

public class Dailyreport_post {
    private String date;
    private String pId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
