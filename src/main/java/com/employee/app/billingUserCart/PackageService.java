/*
 * One service inside a combo in the billing cart: the service, the brand and product picked for it,
 * its price and menu price, and the employees who can do it.
 */
package com.employee.app.billingUserCart;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder filled through its setters. It sits inside UserServices and so travels in the
 * cart's Gson JSON (for example the cart extra sent by ServicesDepartmentAdapter), where a renamed
 * field changes the key that is written and read.
 */
public class PackageService {

    private String name;
    private String service_name;
    private String service_id;
    private int service_code;
    private String categoryId;
    private String description;
    private String brand_id;
    private String brand_name;
    private String product_id;
    private String product_name;
    /**
     * Whole numbers here, while UserServices keeps its prices as double.
     */
    private int price;
    private int menu_price;
    /**
     * startAt and save have no setters in this class, so they stay null and 0 unless Gson fills
     * the fields directly from JSON.
     */
    private String startAt;
    private int save;
    /**
     * Starts empty, so a new object never returns null from getEmployees, though setEmployees
     * accepts any list, null included.
     */
    private List<EmployeeObj> employees = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public int getService_code() {
        return service_code;
    }

    public void setService_code(int service_code) {
        this.service_code = service_code;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMenu_price() {
        return menu_price;
    }

    public void setMenu_price(int menu_price) {
        this.menu_price = menu_price;
    }

    public String getStartAt() {
        return startAt;
    }

    public int getSave() {
        return save;
    }

    /**
     * Returns the live list, so changes to it change this service directly.
     */
    public List<EmployeeObj> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeObj> employees) {
        this.employees = employees;
    }
}
