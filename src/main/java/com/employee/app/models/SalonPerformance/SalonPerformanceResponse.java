/*
 * Response of getsalonKpiForApp: a success flag and the salon's KPIs.
 */
package com.employee.app.models.SalonPerformance;

public class SalonPerformanceResponse {
    private boolean success;
    private SalonPerformanceData data;

    public boolean isSuccess() {
        return success;
    }

    public SalonPerformanceData getData() {
        return data;
    }
}
