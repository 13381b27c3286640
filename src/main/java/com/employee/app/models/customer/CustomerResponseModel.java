/*
 * Reply of searchCustomerName: a message and the customers found.
 */
package com.employee.app.models.customer;

import java.util.List;

public class CustomerResponseModel {
    private String message;
    private List<CustomerData> data;

    public String getMessage() {
        return message;
    }

    public List<CustomerData> getData() {
        return data;
    }
}
