/*
 * Holds one support type's identifiers and usage amounts as plain mutable values, each behind a
 * getter and setter, and is the element type of the list in SalonBeuSupportData.
 */
package com.employee.app.activities.manager.SalonSupport;

public class SupportTypeData {
    /**
     * The three strings start as null and the three amounts start at 0.0 until their setters run.
     */
    private String supportCategoryId;
    private String supportTypeName;
    private String supportCategoryName;
    /**
     * No remaining balance is worked out here: totalUsageAllowed, previousBalance and
     * usageThisMonth are stored separately and never checked against each other.
     */
    private double totalUsageAllowed;
    private double previousBalance;
    private double usageThisMonth;

    public String getSupportCategoryId() {
        return supportCategoryId;
    }

    public void setSupportCategoryId(String supportCategoryId) {
        this.supportCategoryId = supportCategoryId;
    }

    public String getSupportTypeName() {
        return supportTypeName;
    }

    public void setSupportTypeName(String supportTypeName) {
        this.supportTypeName = supportTypeName;
    }

    public String getSupportCategoryName() {
        return supportCategoryName;
    }

    public void setSupportCategoryName(String supportCategoryName) {
        this.supportCategoryName = supportCategoryName;
    }

    public double getTotalUsageAllowed() {
        return totalUsageAllowed;
    }

    public void setTotalUsageAllowed(double totalUsageAllowed) {
        this.totalUsageAllowed = totalUsageAllowed;
    }

    public double getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }

    public double getUsageThisMonth() {
        return usageThisMonth;
    }

    public void setUsageThisMonth(double usageThisMonth) {
        this.usageThisMonth = usageThisMonth;
    }
}
