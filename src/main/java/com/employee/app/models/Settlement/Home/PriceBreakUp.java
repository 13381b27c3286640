/*
 * One line of a settlement's payment breakup: name, subtitle and amount (negative for deductions).
 */
package com.employee.app.models.Settlement.Home;

public class PriceBreakUp {
    private String name;
    private String subtitle;
    private double amount;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getAmount() {
        return amount;
    }
}
