/*
 * Groups one daily report: totals for sales, revenue, collection, advance and subscription amount,
 * plus lists of distribution reports, collections, employee and redemption distributions, sales,
 * customers and appointment statuses. Every member is a plain field with a getter and setter, and
 * nothing links the fields, so no total is computed from the lists. The boxed totals and all the
 * lists start as null. subscriptionAmount is a primitive and defaults to 0.0.
 */
package com.employee.app.models.DailyReport;

import java.util.List;

public class DailyReportData {

    private List<DistributionReport> distributionReports = null;
    /**
     * A boxed Double, so an unset total reads as null. Unboxing it into a double before it is set
     * throws NullPointerException.
     */
    private Double totalSales;
    private Double totalRevenue;

    private double subscriptionAmount;
    private List<Collection> collection = null;
    private List<EmployeeDistribution> employeeDistribution = null;
    private List<RedemptionDistribution> redemptionDistribution = null;
    /**
     * totalCollection and totalAdvance are Integer, so they hold whole numbers only, unlike the
     * Double totals above.
     */
    private Integer totalCollection;
    private Integer totalAdvance;

    /**
     * The field name is capitalised. Its accessors are getSales and setSales, and setSales assigns
     * to it directly.
     */
    private List<DailySales> Sales = null;

    private List<Customer> customers = null;

    public List<AppointmentStatu> getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(List<AppointmentStatu> appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * Declared below its accessors, which Java allows. Like the other lists, it is null until set.
     */
    private List<AppointmentStatu> appointmentStatus = null;

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    public List<DailySales> getSales() {
        return Sales;
    }

    public void setSales(List<DailySales> sales) {
        Sales = sales;
    }


    public List<DistributionReport> getDistributionReports() {
        return distributionReports;
    }

    public double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public void setDistributionReports(List<DistributionReport> distributionReports) {
        this.distributionReports = distributionReports;
    }

    public Double getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(Double totalSales) {
        this.totalSales = totalSales;
    }

    public Double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public List<Collection> getCollection() {
        return collection;
    }

    public void setCollection(List<Collection> collection) {
        this.collection = collection;
    }

    public List<EmployeeDistribution> getEmployeeDistribution() {
        return employeeDistribution;
    }

    public void setEmployeeDistribution(List<EmployeeDistribution> employeeDistribution) {
        this.employeeDistribution = employeeDistribution;
    }

    public List<RedemptionDistribution> getRedemptionDistribution() {
        return redemptionDistribution;
    }

    public void setRedemptionDistribution(List<RedemptionDistribution> redemptionDistribution) {
        this.redemptionDistribution = redemptionDistribution;
    }

    public Integer getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(Integer totalCollection) {
        this.totalCollection = totalCollection;
    }

    public Integer getTotalAdvance() {
        return totalAdvance;
    }

    public void setTotalAdvance(Integer totalAdvance) {
        this.totalAdvance = totalAdvance;
    }

}
