/*
 * Holds sale totals by kind (service, product and membership), an overall total and three
 * averages, all behind plain accessors. The total is stored separately and is not derived from the
 * three parts.
 */
package com.employee.app.models.customer;

public class CustomerSales {
    private Integer service;
    private Integer product;
    private Integer membership;
    private Integer total;
    /**
     * Typed Object, like avgServiceSale below, so the average can hold any kind of value, and
     * callers should cast it only after an instanceof check.
     */
    private Object averrageInvoiceSale;
    private Object avgServiceSale;
    /**
     * An Integer, unlike the two Object averages above it, so it carries whole numbers only and
     * reads null when unset.
     */
    private Integer avgServicePerInvoice;

    /**
     * Returns null when unset, and unboxing that result into an int throws NullPointerException.
     */
    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public Integer getProduct() {
        return product;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public Integer getMembership() {
        return membership;
    }

    public void setMembership(Integer membership) {
        this.membership = membership;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Object getAverrageInvoiceSale() {
        return averrageInvoiceSale;
    }

    public void setAverrageInvoiceSale(Object averrageInvoiceSale) {
        this.averrageInvoiceSale = averrageInvoiceSale;
    }

    public Object getAvgServiceSale() {
        return avgServiceSale;
    }

    public void setAvgServiceSale(Object avgServiceSale) {
        this.avgServiceSale = avgServiceSale;
    }

    public Integer getAvgServicePerInvoice() {
        return avgServicePerInvoice;
    }

    public void setAvgServicePerInvoice(Integer avgServicePerInvoice) {
        this.avgServicePerInvoice = avgServicePerInvoice;
    }
}
