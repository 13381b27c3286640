/*
 * Request body of customerDeatils (the customer's uId). Also posted on EventBus when a customer is
 * picked, carrying the name shown on CustomersActivity.
 */
package com.employee.app.models.customer;

public class CustomerDetails_Post {
    private String uId;
    private String name;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
