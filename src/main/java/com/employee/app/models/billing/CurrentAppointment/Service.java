/*
 * One service of a salon appointment, with the employees on it and, for a combo, its services.
 * price and actualDealPrice are before tax.
 */
package com.employee.app.models.billing.CurrentAppointment;

import java.util.List;

/**
 * Getters only, filled from JSON. It is a different class from SalonHome.Service, which shares the
 * simple name.
 */
public class Service {

    private String serviceId;
    /**
     * dealId sits beside serviceId; both are strings, and either may be null when absent.
     */
    private String dealId;
    private int serviceCode;
    private String name;
    private String categoryId;
    private String brandId;
    private String productId;
    private String brandProductDetail;
    /**
     * typeIndex and quantity are ints and read as 0 when absent.
     */
    private int typeIndex;
    private int quantity;
    private double price;
    private double actualDealPrice;
    /**
     * Each ServiceEmployee carries an employee id and an int distribution share.
     */
    private List<ServiceEmployee> employees;
    /**
     * Holds ComboService entries, which have no combo list of their own, so nesting stops at one
     * level.
     */
    private List<ComboService> comboServices;

    public String getServiceId() {
        return serviceId;
    }

    public String getDealId() {
        return dealId;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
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

    public int getTypeIndex() {
        return typeIndex;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getActualDealPrice() {
        return actualDealPrice;
    }

    public List<ServiceEmployee> getEmployees() {
        return employees;
    }

    public List<ComboService> getComboServices() {
        return comboServices;
    }
}
