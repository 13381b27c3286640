/*
 * The day's customers of one type: how many, how many services, and the amount.
 */
package com.employee.app.models.DailyReport;

public class Customer {
    /**
     * Names the customer group these totals belong to; it is free text, and this class checks no
     * set of values.
     */
    private String type;
    /**
     * number, services and amount are Integer and may each be null when absent; check before
     * unboxing, as unboxing null throws NullPointerException.
     */
    private Integer number;
    private Integer services;
    private Integer amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getServices() {
        return services;
    }

    public void setServices(Integer services) {
        this.services = services;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
