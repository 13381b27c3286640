/*
 * Reply of customerDeatils; data is the status envelope holding the customer's details.
 */
package com.employee.app.models.customer;

public class CustomerResponse {
    private CustomerDetailsResponse data;

    public CustomerDetailsResponse getData() {
        return data;
    }
}
