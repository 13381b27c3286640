/*
 * Reply of dailyReportDeatils: the day's report.
 */
package com.employee.app.models.DailyReport;

public class DailyReportResponse {
    /**
     * Primitive, so it reads false both when the call fails and when the reply leaves the flag
     * out.
     */
    private boolean success;
    /**
     * May be null, so check getSuccess() before reading it.
     */
    private DailyReportData data;

    public boolean getSuccess() {
        return success;
    }

    public DailyReportData getData() {
        return data;
    }
}
