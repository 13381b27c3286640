/*
 * Holds service, product and total revenue as doubles with plain accessors.
 */
package com.employee.app.models.Settlement;

public class ServicesRevenue {

    private double serviceRevenue;
    private double productRevenue;
    /**
     * Not summed here: setting 700 service revenue and 300 product revenue leaves totalRevenue at
     * 0 until it is set to 1000.
     */
    private double totalRevenue;

    public double getServiceRevenue() {
        return serviceRevenue;
    }

    public void setServiceRevenue(double serviceRevenue) {
        this.serviceRevenue = serviceRevenue;
    }

    public double getProductRevenue() {
        return productRevenue;
    }

    public void setProductRevenue(double productRevenue) {
        this.productRevenue = productRevenue;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }
}
