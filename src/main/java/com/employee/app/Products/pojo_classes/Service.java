/*
 * A service known to the product payment screens, compared by service code.
 */
package com.employee.app.Products.pojo_classes;

public class Service {
    private int serviceCode;

    public int getServiceCode() {
        return serviceCode;
    }
}
