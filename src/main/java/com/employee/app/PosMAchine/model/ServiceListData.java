/*
 * One POS service: name, code, price, quantity, brand, brand options and the employees who do
 * it.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

/**
 * One service node of the catalogue tree, held in ServiceResCategory.services. Quantity has a
 * getter but no setter, so it keeps whatever value it was created with, 0 if none.
 */
public class ServiceListData {
    private String name;
    private int serviceCode;
    /**
     * A double, while AddToCartEvent and BrandsLis keep their prices as ints. Converting between
     * them needs a cast that drops the fraction: 249.5 becomes 249.
     */
    private double price;
    private int quantity;
    private String brandId;
    private ArrayList<BrandsLis> brands;
    private ArrayList<Employee> employees;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuanity() {
        return quantity;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Both list getters return the stored list, not a copy, and null until set. Changing an entry,
     * such as Employee.setSelected, changes this service's data.
     */
    public ArrayList<BrandsLis> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<BrandsLis> brands) {
        this.brands = brands;
    }

    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }
}
