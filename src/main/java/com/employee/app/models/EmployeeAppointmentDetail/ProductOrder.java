/*
 * Request body of orderProductinAppointment: the products ordered for a home-service appointment,
 * with its parlor, employee, customer location and payment method.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

import java.util.ArrayList;

public class ProductOrder {
    /**
     * The appointment and employee ids have no getters, so they can be written but not read back
     * here.
     */
    private String homeServiceAppointmentId;
    private String homeServiceEmployeeId;
    private String parlorId;
    /**
     * Strings, like CustomerAddress's coordinates, so those values can be copied in without
     * conversion.
     */
    private String latitude;
    private String longitude;
    /**
     * Free text; this class checks no set of payment methods.
     */
    private String paymentMethod;
    /**
     * Null until setProducts is called. The list is stored, not copied, so getProducts().add(...)
     * or later changes to the list that was passed in alter the body. Each ProductList in it also
     * carries its own remove flag.
     */
    private ArrayList<ProductList> products;

    public void setHomeServiceAppointmentId(String homeServiceAppointmentId) {
        this.homeServiceAppointmentId = homeServiceAppointmentId;
    }

    public void setHomeServiceEmployeeId(String homeServiceEmployeeId) {
        this.homeServiceEmployeeId = homeServiceEmployeeId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ArrayList<ProductList> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductList> products) {
        this.products = products;
    }
}
