/*
 * Reply of trackHolisolDelivery: success flag and the delivery tracking details.
 */
package com.employee.app.Products.pojo_classes;

public class OrderDetailResponse {
    private boolean success;
    private DetailData data;

    public boolean isSuccess() {
        return success;
    }

    public DetailData getData() {
        return data;
    }
}
