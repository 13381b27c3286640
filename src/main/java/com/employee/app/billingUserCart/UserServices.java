/*
 * One line of the billing cart: a service, deal or combo with its ids, prices (tax included),
 * quantity, the brand/product picked, the employees who can do it and, for a combo, its services.
 * primary_key tells lines apart: the same key adds to the quantity.
 */
package com.employee.app.billingUserCart;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks look lines up with UserCartTask.find, which compares primary_key ignoring case and
 * passes over lines whose key is null.
 */
public class UserServices {

    /**
     * The match ignores case, so "ab" and "AB" count as one line. A line with a null key is never
     * found, so every add of such a service appends a new line with quantity 1.
     */
    private String primary_key;
    private String name;
    private String type;
    private String service_id;
    private String service_deal_id;
    /**
     * dealId, brand_name and product_name have setters only in this class.
     */
    private int dealId;
    private int service_code;
    private int price_id;
    private String categoryId;
    private String description;
    private String brand_id;
    private String brand_name;
    private String product_id;
    private String product_name;
    /**
     * Prices are double here but int in PackageService.
     */
    private double price;
    private double menu_price;
    /**
     * Set to 1 on the first add and raised by 1 for each add of a service with the same key. A
     * decrease removes the line once the quantity reaches 0 or less: quantity 2, decreased twice,
     * goes to 1 and then the line is removed.
     */
    private int quantity;
    private int type_index;
    /**
     * type_additions and free_service have getters only, so they stay null and false unless Gson
     * fills the fields from JSON.
     */
    private String type_additions;
    private boolean free_service;
    /**
     * Both lists start empty, so the getters return non-null lists until a setter is given null.
     */
    private List<EmployeeObj> employees = new ArrayList<>();
    private List<PackageService> packageServices = new ArrayList<>();

    public String getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_deal_id() {
        return service_deal_id;
    }

    public void setService_deal_id(String service_deal_id) {
        this.service_deal_id = service_deal_id;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getService_code() {
        return service_code;
    }

    public void setService_code(int service_code) {
        this.service_code = service_code;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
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

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMenu_price() {
        return menu_price;
    }

    public void setMenu_price(double menu_price) {
        this.menu_price = menu_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getType_index() {
        return type_index;
    }

    public void setType_index(int type_index) {
        this.type_index = type_index;
    }

    public String getType_additions() {
        return type_additions;
    }

    public boolean isFree_service() {
        return free_service;
    }

    public List<EmployeeObj> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeObj> employees) {
        this.employees = employees;
    }

    /**
     * Returns the live list of a combo's services; changes to it change this line.
     */
    public List<PackageService> getPackageServices() {
        return packageServices;
    }

    public void setPackageServices(List<PackageService> packageServices) {
        this.packageServices = packageServices;
    }
}
