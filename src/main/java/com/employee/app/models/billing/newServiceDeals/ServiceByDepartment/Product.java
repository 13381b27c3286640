/*
 * A product of a brand. ratio scales the service price; dealRatio (absent when there is no deal)
 * scales the deal price.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

public class Product {
    private String productId;
    private String name;
    private double ratio;
    private Double dealRatio;

    public String getProductId() {
        return productId;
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
}
