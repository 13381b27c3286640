/*
 * One service of a posted appointment: a single service (code, price option, brand, product,
 * employees) or a combo (type "newCombo", its services in services).
 */
package com.employee.app.models.billing.Appointment;

import java.util.List;

/**
 * Every member here is a setter, so this class is only filled and sent, and nothing reads a field
 * back through it.
 */
public class AppointmentServices {

    private String serviceId;
    private int serviceCode;
    private int code;
    private String brandId;
    private String productId;
    private int typeIndex;
    private String addition;
    private String type;
    /**
     * quantity, code, serviceCode and typeIndex are ints, so any left unset stay 0 rather than
     * null.
     */
    private int quantity;
    private List<ApptEmployee> employees;
    /**
     * For a combo, each PackageService_ in this list carries its own employees, so the employee
     * shares are given per part and not only on the combo.
     */
    private List<PackageService_> services;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this
     * service.
     */
    public void setEmployees(List<ApptEmployee> employees) {
        this.employees = employees;
    }

    public void setServices(List<PackageService_> services) {
        this.services = services;
    }
}
