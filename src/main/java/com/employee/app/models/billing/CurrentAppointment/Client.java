/*
 * The customer of a salon appointment.
 */
package com.employee.app.models.billing.CurrentAppointment;

/**
 * Getters only; it is filled from JSON inside UserResponse, RegistrationBillingResponse and each
 * Datum.
 */
public class Client {

    private String id;
    private String name;
    private String phoneNumber;
    /**
     * A double, so a missing value reads as 0.0.
     */
    private double subscriptionLoyality;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getSubscriptionLoyality() {
        return subscriptionLoyality;
    }
}
