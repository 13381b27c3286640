/*
 * Wraps a single parlorId string behind a getter and setter, with no checks on the value.
 */
package com.employee.app.models.billing.Employee;

public class EmployeeBillingPost {
    private String parlorId;

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }
}
