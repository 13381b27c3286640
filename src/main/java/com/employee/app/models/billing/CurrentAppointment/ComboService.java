/*
 * One service of a combo booked in a salon appointment, with the employees on it.
 */
package com.employee.app.models.billing.CurrentAppointment;

import java.util.List;

/**
 * Unlike Service, it has no price, quantity, typeIndex or comboServices of its own, so a combo's
 * parts nest only one level deep.
 */
public class ComboService {

    private String serviceId;
    /**
     * An int, so a missing code reads as 0.
     */
    private int serviceCode;
    private String name;
    private String brandId;
    private String productId;
    private String brandProductDetail;
    /**
     * Each part has its own employees, each with an int distribution share.
     */
    private List<ServiceEmployee> employees;

    public String getServiceId() {
        return serviceId;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getName() {
        return name;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getProductId() {
        return productId;
    }

    public String getBrandProductDetail() {
        return brandProductDetail;
    }

    public List<ServiceEmployee> getEmployees() {
        return employees;
    }
}
