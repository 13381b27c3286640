/*
 * A brand a service can be done with. ratio scales the service price; dealRatio (absent when the
 * brand has no deal) scales the deal price.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.List;

public class Brand {
    private String brandId;
    private String name;
    private double ratio;
    private Double dealRatio;
    private List<Product> products;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return ratio;
    }

    public Double getDealRatio() {
        return dealRatio;
    }

    public List<Product> getProducts() {
        return products;
    }
}
