/*
 * One payment made on an appointment: the method's name and the amount.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class AllPaymentMethod {
    private String name;
    private Double amount;

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }
}
