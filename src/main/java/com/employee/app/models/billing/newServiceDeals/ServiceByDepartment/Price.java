/*
 * One price option of a service: its price id and price, and the brands it can be done with.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.List;

public class Price {
    private int priceId;
    private int price;
    private PriceBrand brand;
    private List<Object> additions;

    public int getPriceId() {
        return priceId;
    }

    public int getPrice() {
        return price;
    }

    public PriceBrand getBrand() {
        return brand;
    }

    public List<Object> getAdditions() {
        return additions;
    }
}
