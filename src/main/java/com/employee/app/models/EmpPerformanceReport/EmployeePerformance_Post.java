/*
 * Request body of empPerformanceDetail and serviceReport: parlor, year and month.
 */
package com.employee.app.models.EmpPerformanceReport;

public class EmployeePerformance_Post {
    private String pId;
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
