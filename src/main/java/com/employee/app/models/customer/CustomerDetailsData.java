/*
 * A customer's details: the appointments.
 */
package com.employee.app.models.customer;

import java.util.List;

/**
 * Wraps a customer's past appointments; the getter returns the stored list itself, or null if it
 * was never set.
 */
public class CustomerDetailsData {
    private List<CustomerAppointment> customerAppointments;

    public List<CustomerAppointment> getCustomerAppointments() {
        return customerAppointments;
    }
}
