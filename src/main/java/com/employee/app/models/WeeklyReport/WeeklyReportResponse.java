/*
 * Adds a Weekly_data list to what SuccessModel holds, and the list is stored as given and stays
 * null until set.
 */
package com.employee.app.models.WeeklyReport;

import com.employee.app.models.SuccessModel;

import java.util.List;

public class WeeklyReportResponse extends SuccessModel
{
    private List<Weekly_data> data;

    public List<Weekly_data> getData() {
        return data;
    }

    public void setData(List<Weekly_data> data) {
        this.data = data;
    }
}
