/*
 * A product offered in a combo selector, with its pre-tax price and menu price, the services it
 * goes with, and check set while it is the picked one.
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

import java.util.List;

public class Product {

    private String productId;
    private String productName;
    private int price;
    private int menuPrice;
    private String lowest;
    private List<ParlorTypes> parlorTypes;
    private boolean popularChoice;
    private boolean maxSaving;
    private List<Service_> services;
    private boolean check;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    public int getMenuPrice() {
        return menuPrice;
    }

    public String getLowest() {
        return lowest;
    }

    public List<ParlorTypes> getParlorTypes() {
        return parlorTypes;
    }

    public boolean isPopularChoice() {
        return popularChoice;
    }

    public boolean isMaxSaving() {
        return maxSaving;
    }

    public List<Service_> getServices() {
        return services;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
