/*
 * Reply of empPerformanceDetail: one series per month (three months).
 */
package com.employee.app.models.EmpPerformanceReport;

import java.util.List;

public class EmployeePerformanceResponse {
    private boolean error;
    private List<EmpPerData> data;

    public boolean getError() {
        return error;
    }

    public List<EmpPerData> getData() {
        return data;
    }
}
