/*
 * Groups subscriber appointment totals, an average subscriber revenue and a list of Customers
 * objects for one response, with plain accessors.
 */
package com.employee.app.models.SalonPerformance;

import java.util.List;

public class SubscriberLastMonthResponseData {

    private int totalSubscriberAppointment;
    private int totalSubscriberAppointmentLast30Days;
    /**
     * Stored as int, so an average such as 1250.75 must be truncated or rounded by whoever sets it
     * before it fits.
     */
    private int averageRevenueSubscriber;
    /**
     * Holds whatever list reference is set and is null until then. The getter hands back that same
     * list, so edits made by a caller show here.
     */
    private List<Customers> customers;

    public int getTotalSubscriberAppointment() {
        return totalSubscriberAppointment;
    }

    public void setTotalSubscriberAppointment(int totalSubscriberAppointment) {
        this.totalSubscriberAppointment = totalSubscriberAppointment;
    }

    public int getTotalSubscriberAppointmentLast30Days() {
        return totalSubscriberAppointmentLast30Days;
    }

    public void setTotalSubscriberAppointmentLast30Days(int totalSubscriberAppointmentLast30Days) {
        this.totalSubscriberAppointmentLast30Days = totalSubscriberAppointmentLast30Days;
    }

    public int getAverageRevenueSubscriber() {
        return averageRevenueSubscriber;
    }

    public void setAverageRevenueSubscriber(int averageRevenueSubscriber) {
        this.averageRevenueSubscriber = averageRevenueSubscriber;
    }

    public List<Customers> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customers> customers) {
        this.customers = customers;
    }
}
