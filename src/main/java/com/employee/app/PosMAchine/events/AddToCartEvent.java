/*
 * EventBus event posted when a service (with its price, quantity, optional brand and the
 * service's employee list) is added to the POS cart.
 */
package com.employee.app.PosMAchine.events;

import com.employee.app.PosMAchine.model.Employee;
import java.util.ArrayList;

/**
 * Plain mutable holder with no constructor. The ints start at 0 and the strings and list at null
 * until their setters run, so a receiver cannot assume that brands or employee were filled.
 */
public class AddToCartEvent {
    private String name;
    private String brands;
    /**
     * The price is an int here, while ServiceListData keeps its price as a double. Copying that
     * value in needs a narrowing cast, which drops the fraction: 249.5 becomes 249.
     */
    private int price;
    private int quantity;
    private int serviceCode;
    private ArrayList<Employee> employee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQuanity() {
        return quantity;
    }

    public void setQuanity(int quantity) {
        this.quantity = quantity;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a receiver that changes it, for example with
     * Employee.setSelected, changes the sender's list too.
     */
    public ArrayList<Employee> getEmployee() {
        return employee;
    }

    public void setEmployee(ArrayList<Employee> employee) {
        this.employee = employee;
    }
}
