/*
 * Holds wallet recharge values: a suggested top-up, total revenue and a list of strings, each with
 * a plain getter and setter.
 */
package com.employee.app.Wallet;

import java.util.List;

public class WalletRechargeData {

    /**
     * Boxed Long, so it stays null when unset, unlike totalRevenue, which defaults to 0.0.
     */
    private Long suggestedTopUp;

    double totalRevenue;

    /**
     * Null until the setter is called.
     */
    private List<String> suggestedArray = null;


    public Long getSuggestedTopUp() {
        return suggestedTopUp;
    }

    public void setSuggestedTopUp(Long suggestedTopUp) {
        this.suggestedTopUp = suggestedTopUp;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public List<String> getSuggestedArray() {
        return suggestedArray;
    }

    public void setSuggestedArray(List<String> suggestedArray) {
        this.suggestedArray = suggestedArray;
    }
}
