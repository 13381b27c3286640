/*
 * Gathers one parlor's name, address and summary totals together with several lists, all as
 * private fields behind plain getters and setters. Nothing is computed here, so each value is
 * whatever a caller or mapper stored. Boxed Double and Integer fields read null when unset, the
 * primitive totalRevenue reads 0.0, and the four lists read null, so readers must allow for each
 * of these cases.
 */
package com.employee.app.models.Vital;

import java.util.List;

public class Vital_data {

    private String parlorName;
    private String parlorAddress;
    /**
     * A boxed Double rather than a double, so an absent value stays null instead of becoming 0.0,
     * unlike totalRevenue further down.
     */
    private Double totalServiceRevenue;
    private Integer totalServiceSale;
    private Integer totalCollection;
    private Double totalProductSale;
    private Integer totalMembershipSale;
    private Integer totalMembershipRedeem;
    private Integer totalLoyalityPoints;
    private Integer totalAdvanceAdded;
    private Integer totalRedemption;
    /**
     * An Integer, so it holds whole numbers only, and a fractional average cannot be stored here.
     */
    private Integer avgServicesPerInvoice;
    /**
     * Typed Object, so its runtime type depends on what was stored, and callers should check it
     * with instanceof before casting.
     */
    private Object totalSales;
    private Integer totalAppointments;
    /**
     * The only primitive numeric field in this class: it reads 0.0 before any set and can never be
     * null.
     */
    private double totalRevenue;
    private Integer payableAmount;
    private Integer totalNoServices;
    /**
     * The reports, categories and employee lists have Object elements, so callers must type-check
     * each entry; only customers has a specific element type.
     */
    private List<Object> reports = null;
    /**
     * Stays null until setCustomers runs, and the setter keeps the caller's list reference, so
     * later changes to that list show through getCustomers.
     */
    private List<VitalCustomer> customers = null;
    private List<Object> categories = null;
    private List<Object> employee = null;

    public List<Object> getReports() {
        return reports;
    }

    /**
     * Stores the reference as given, including null, in which case getReports returns null again.
     */
    public void setReports(List<Object> reports) {
        this.reports = reports;
    }

    public List<VitalCustomer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<VitalCustomer> customers) {
        this.customers = customers;
    }

    public Integer getTotalMembershipSale() {
        return totalMembershipSale;
    }

    public void setTotalMembershipSale(Integer totalMembershipSale) {
        this.totalMembershipSale = totalMembershipSale;
    }

    public List<Object> getCategories() {
        return categories;
    }

    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }

    /**
     * Returns a primitive, so callers cannot tell a revenue that was never set from a true zero.
     */
    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    /**
     * May return null, and assigning the result to a double unboxes it, which throws
     * NullPointerException when the value is unset.
     */
    public Double getTotalServiceRevenue() {
        return totalServiceRevenue;
    }

    public void setTotalServiceRevenue(Double totalServiceRevenue) {
        this.totalServiceRevenue = totalServiceRevenue;
    }

    public Integer getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(Integer totalCollection) {
        this.totalCollection = totalCollection;
    }

    public Double getTotalProductSale() {
        return totalProductSale;
    }

    public void setTotalProductSale(Double totalProductSale) {
        this.totalProductSale = totalProductSale;
    }

    public Integer getTotalServiceSale() {
        return totalServiceSale;
    }

    public void setTotalServiceSale(Integer totalServiceSale) {
        this.totalServiceSale = totalServiceSale;
    }

    public Integer getTotalMembershipRedeem() {
        return totalMembershipRedeem;
    }

    public void setTotalMembershipRedeem(Integer totalMembershipRedeem) {
        this.totalMembershipRedeem = totalMembershipRedeem;
    }

    public Integer getTotalLoyalityPoints() {
        return totalLoyalityPoints;
    }

    public void setTotalLoyalityPoints(Integer totalLoyalityPoints) {
        this.totalLoyalityPoints = totalLoyalityPoints;
    }

    public Integer getTotalAdvanceAdded() {
        return totalAdvanceAdded;
    }

    public void setTotalAdvanceAdded(Integer totalAdvanceAdded) {
        this.totalAdvanceAdded = totalAdvanceAdded;
    }

    public Integer getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Integer payableAmount) {
        this.payableAmount = payableAmount;
    }

    public Integer getAvgServicesPerInvoice() {
        return avgServicesPerInvoice;
    }

    public void setAvgServicesPerInvoice(Integer avgServicesPerInvoice) {
        this.avgServicesPerInvoice = avgServicesPerInvoice;
    }

    public Integer getTotalAppointments() {
        return totalAppointments;
    }

    public void setTotalAppointments(Integer totalAppointments) {
        this.totalAppointments = totalAppointments;
    }

    public Integer getTotalRedemption() {
        return totalRedemption;
    }

    public void setTotalRedemption(Integer totalRedemption) {
        this.totalRedemption = totalRedemption;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public String getParlorAddress() {
        return parlorAddress;
    }

    public void setParlorAddress(String parlorAddress) {
        this.parlorAddress = parlorAddress;
    }

    public List<Object> getEmployee() {
        return employee;
    }

    public void setEmployee(List<Object> employee) {
        this.employee = employee;
    }

    public Integer getTotalNoServices() {
        return totalNoServices;
    }

    public void setTotalNoServices(Integer totalNoServices) {
        this.totalNoServices = totalNoServices;
    }

    /**
     * Returns the stored object unchanged, since its class is not fixed by this field's type.
     */
    public Object getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(Object totalSales) {
        this.totalSales = totalSales;
    }
}
