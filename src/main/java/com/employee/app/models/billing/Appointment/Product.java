/*
 * A product booked with an appointment, as read back from the appointment post.
 */
package com.employee.app.models.billing.Appointment;

public class Product {

    private String productId;

    public String getProductId() {
        return productId;
    }
}
