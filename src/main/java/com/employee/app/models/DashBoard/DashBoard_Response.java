/*
 * Adds one DashboardData payload, read and written through getData and setData, to what
 * SuccessModel carries. The payload is null until set.
 */
package com.employee.app.models.DashBoard;

import com.employee.app.models.SuccessModel;

public class DashBoard_Response extends SuccessModel{

    private DashboardData data;

    public DashboardData getData() {
        return data;
    }

    public void setData(DashboardData data) {
        this.data = data;
    }

}
