/*
 * Subscription offered on the payment screen: its id, price and description.
 */
package com.employee.app.Products.pojo_classes;

public class SubscriptionSuggetion {
    private int subscriptionId;
    private double amount;
    private String heading2;

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public double getAmount() {
        return amount;
    }

    public String getHeading2() {
        return heading2;
    }
}
