/*
 * One brand option of a POS service: brand id, name and price.
 */
package com.employee.app.PosMAchine.model;

public class BrandsLis {
    private String brandId;
    private String name;
    private int price;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
