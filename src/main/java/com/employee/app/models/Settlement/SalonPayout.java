/*
 * Holds the amount collected, an added service tax and a gross amount for the salon side of a
 * settlement, as doubles.
 */
package com.employee.app.models.Settlement;

public class SalonPayout {

    private double amountCollectebybeu;
    private double addserviceTax;
    /**
     * The gross amount is not computed as collected plus tax; it keeps whatever the caller sets.
     */
    private double grossAmount;

    public double getAmountCollectebybeu() {
        return amountCollectebybeu;
    }

    public void setAmountCollectebybeu(double amountCollectebybeu) {
        this.amountCollectebybeu = amountCollectebybeu;
    }

    public double getAddserviceTax() {
        return addserviceTax;
    }

    public void setAddserviceTax(double addserviceTax) {
        this.addserviceTax = addserviceTax;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(double grossAmount) {
        this.grossAmount = grossAmount;
    }
}
