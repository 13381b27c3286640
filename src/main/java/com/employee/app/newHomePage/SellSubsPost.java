/*
 * Request body for selling a subscription within an appointment: the appointment id, the chosen
 * subscription id and the amount. Both numbers are ints that default to 0 if never set.
 */
package com.employee.app.newHomePage;

public class SellSubsPost {

    private String appointmentId;
    private int buySubscriptionId;
    private int subscriptionAmount;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getBuySubscriptionId() {
        return buySubscriptionId;
    }

    public void setBuySubscriptionId(int Id) {
        this.buySubscriptionId = Id;
    }

    public int getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(int amount) {
        this.subscriptionAmount = amount;
    }
}
