/*
 * A service offered in a combo selector, with its pre-tax price and menu price, the brands it can
 * be done with, and check set while it is the picked one.
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

import java.util.List;

public class Service_ {

    private String serviceId;
    private int serviceCode;
    private String categoryId;
    private String name;
    private int price;
    private int menuPrice;
    private String lowest;
    private List<ParlorTypes> parlorTypes;
    private boolean popularChoice;
    private boolean maxSaving;
    private List<Brand> brands;
    private boolean check;

    public String getServiceId() {
        return serviceId;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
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

    public List<Brand> getBrands() {
        return brands;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
