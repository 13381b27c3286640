/*
 * Carries one row of a distribution report: a business string and two Integer values, product and
 * totalRevenue, each with a getter and setter. All three stay null until set.
 */
package com.employee.app.models.DailyReport;

public class DistributionReport {

    private String business;
    private Integer product;
    private Integer totalRevenue;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public Integer getProduct() {
        return product;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public Integer getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Integer totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

}
