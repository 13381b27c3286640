/*
 * One product line of a past order: name, unit price and quantity.
 */
package com.employee.app.Products.pojo_classes;

public class OrderProduct {
    private String name;
    private double price;
    private int quantity;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
