/*
 * Reply of pastOrdersList: success flag and the employee's past product orders.
 */
package com.employee.app.Products.pojo_classes;

public class OrderHistoryResponse {
    private boolean success;
    private ProductData[] data;

    public boolean isSuccess() {
        return success;
    }

    public ProductData[] getData() {
        return data;
    }
}
