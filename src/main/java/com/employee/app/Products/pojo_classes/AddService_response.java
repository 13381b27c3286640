/*
 * Reply of addServicesToUserCart: success flag.
 */
package com.employee.app.Products.pojo_classes;

public class AddService_response {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
