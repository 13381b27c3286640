/*
 * Holds a salon's support figures as plain mutable values: eight double amounts and a list of
 * per-type entries, each read and written through a matching getter and setter. No method
 * computes, checks or links one figure to another, so nothing here keeps usage within any allowed
 * amount.
 */
package com.employee.app.activities.manager.SalonSupport;

import java.util.ArrayList;

public class SalonBeuSupportData {
    /**
     * All eight amounts start at 0.0 until set, so a zero read back cannot be told apart from a
     * value that was never assigned.
     */
    private double currentAmountUsage;
    private double currentMonthUsageAllowed;
    private double royalityAmount;
    private double supportProvided;
    private double projectedRevenue;
    private double earlyBirdSupport;
    private double hrSupport;
    private double trainingSupport;
    /**
     * Starts as null, not as an empty list, so code that loops over it must check for null first.
     */
    private ArrayList<SupportTypeData> supportTypes;

    public double getCurrentAmountUsage() {
        return currentAmountUsage;
    }

    public void setCurrentAmountUsage(double currentAmountUsage) {
        this.currentAmountUsage = currentAmountUsage;
    }

    public double getCurrentMonthUsageAllowed() {
        return currentMonthUsageAllowed;
    }

    public void setCurrentMonthUsageAllowed(double currentMonthUsageAllowed) {
        this.currentMonthUsageAllowed = currentMonthUsageAllowed;
    }

    public double getRoyalityAmount() {
        return royalityAmount;
    }

    public void setRoyalityAmount(double royalityAmount) {
        this.royalityAmount = royalityAmount;
    }

    public double getSupportProvided() {
        return supportProvided;
    }

    public void setSupportProvided(double supportProvided) {
        this.supportProvided = supportProvided;
    }

    public double getProjectedRevenue() {
        return projectedRevenue;
    }

    public void setProjectedRevenue(double projectedRevenue) {
        this.projectedRevenue = projectedRevenue;
    }

    public double getEarlyBirdSupport() {
        return earlyBirdSupport;
    }

    public void setEarlyBirdSupport(double earlyBirdSupport) {
        this.earlyBirdSupport = earlyBirdSupport;
    }

    public double getHrSupport() {
        return hrSupport;
    }

    public void setHrSupport(double hrSupport) {
        this.hrSupport = hrSupport;
    }

    public double getTrainingSupport() {
        return trainingSupport;
    }

    public void setTrainingSupport(double trainingSupport) {
        this.trainingSupport = trainingSupport;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this
     * object's entries.
     */
    public ArrayList<SupportTypeData> getSupportTypes() {
        return supportTypes;
    }

    /**
     * Keeps the caller's list by reference without copying it, and accepts null, which
     * getSupportTypes then returns.
     */
    public void setSupportTypes(ArrayList<SupportTypeData> supportTypes) {
        this.supportTypes = supportTypes;
    }
}
