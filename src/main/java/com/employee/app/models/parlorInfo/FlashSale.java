/*
 * One flash-sale offer of a salon: title, price and whether it is switched on.
 */
package com.employee.app.models.parlorInfo;

public class FlashSale {
    private String title;
    private double price;
    private boolean active;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
