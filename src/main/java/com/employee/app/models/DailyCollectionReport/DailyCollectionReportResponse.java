/*
 * Reply of dailyCollectionDetail: the series of the month (card, cash, Beu in that order).
 */
package com.employee.app.models.DailyCollectionReport;

import java.util.List;

public class DailyCollectionReportResponse {
    private boolean success;
    private List<DailyCollectionData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<DailyCollectionData> getData() {
        return data;
    }
}
