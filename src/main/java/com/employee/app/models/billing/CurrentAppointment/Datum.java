/*
 * One salon appointment in the billing lists: client, time, services, amounts and payment. type
 * is the list row kind (0 an appointment, 100 the loading row added at the end of the list).
 */
package com.employee.app.models.billing.CurrentAppointment;

import java.util.List;

/**
 * The only constructor takes type, so a row made in code, such as new Datum(100) for the loading
 * row, has every other field at its default: getClient() and getServices() return null, the
 * amounts return 0.0 and getPaid() returns false. Code that reads a row should check getType()
 * first.
 */
public class Datum {

    private int type;
    private String appointmentId;
    /**
     * appointmentType is a value from the server and is separate from type, which only marks the
     * row kind in the list.
     */
    private int appointmentType;
    private String parlorId;
    private String parlorName;
    private String parlorAddress;
    private String startsAt;
    private Client client;
    private List<Service> services;
    private int paymentMethod;
    private boolean paid;
    /**
     * payableAmount, subtotal, tax and discount are doubles, while creditUsed is a String and must
     * be parsed before it can be added to them.
     */
    private double payableAmount;
    private double subtotal;
    private double tax;
    private double discount;
    private String creditUsed;
    /**
     * The loyalty and subscription amounts are doubles too, and they read as 0.0 when absent from
     * the JSON.
     */
    private double loyalityPoints;
    private double loyalitySubscription;
    private double couponLoyalityPoints;
    private double subscriptionAmount;
    private boolean customerCrmFlag;

    public Datum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public String getParlorId() {
        return parlorId;
    }

    public String getParlorName() {
        return parlorName;
    }

    public String getParlorAddress() {
        return parlorAddress;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public Client getClient() {
        return client;
    }

    public List<Service> getServices() {
        return services;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returns false both when the appointment is unpaid and when the field is absent, including on
     * the loading row.
     */
    public boolean getPaid() {
        return paid;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTax() {
        return tax;
    }

    public double getDiscount() {
        return discount;
    }

    public String getCreditUsed() {
        return creditUsed;
    }

    public double getLoyalityPoints() {
        return loyalityPoints;
    }

    public double getLoyalitySubscription() {
        return loyalitySubscription;
    }

    public double getCouponLoyalityPoints() {
        return couponLoyalityPoints;
    }

    public double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public boolean isCustomerCrmFlag() {
        return customerCrmFlag;
    }
}
