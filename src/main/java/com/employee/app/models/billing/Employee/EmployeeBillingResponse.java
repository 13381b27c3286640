/*
 * Answer of getEmployeeData: the salon's employees grouped by the service category they do.
 */
package com.employee.app.models.billing.Employee;

import java.util.List;

public class EmployeeBillingResponse {

    private boolean success;
    private List<EmployeeData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<EmployeeData> getData() {
        return data;
    }
}
