/*
 * Reply of the payment capture endpoints: success flag.
 */
package com.employee.app.Products.pojo_classes;

public class PaymentSuccessResponse {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
