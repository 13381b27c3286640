/*
 * One payment method entry of the changePaymentMethod body: name, value code and amount.
 */
package com.employee.app.PosMAchine.model;

public class Paymethod {
    private String name;
    private int value;
    private double amount;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
