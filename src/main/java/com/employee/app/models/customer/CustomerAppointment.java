/*
 * One past appointment of a customer: date, amount and the service names.
 */
package com.employee.app.models.customer;

import java.util.List;

public class CustomerAppointment {
    private String date;
    private int amount;
    private List<String> services;

    public String getDate() {
        return date;
    }

    public int getAmount() {
        return amount;
    }

    public List<String> getServices() {
        return services;
    }
}
