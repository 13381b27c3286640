/*
 * One row of the service report by department: department name (key), number of services and
 * revenue.
 */
package com.employee.app.models.ServiceReport;

public class ServiceReportData {
    private String key;
    private int count;
    private double revenue;

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public double getRevenue() {
        return revenue;
    }
}
