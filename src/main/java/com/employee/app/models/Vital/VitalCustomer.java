/*
 * One customer count of the vital report (Vital_data.customers).
 */
package com.employee.app.models.Vital;

public class VitalCustomer {
    private Integer number;

    public Integer getNumber() {
        return number;
    }
}
