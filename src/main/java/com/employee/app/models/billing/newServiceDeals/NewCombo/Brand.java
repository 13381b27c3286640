/*
 * A brand offered in a combo selector, with its pre-tax price and menu price, its products, and
 * check set while it is the picked one.
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

import java.util.List;

public class Brand {

    private String brandId;
    private String brandName;
    private int price;
    private int menuPrice;
    private String lowest;
    private List<ParlorTypes> parlorTypes;
    private boolean popularChoice;
    private boolean maxSaving;
    private List<Product> products;
    private boolean check;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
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

    public List<Product> getProducts() {
        return products;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
