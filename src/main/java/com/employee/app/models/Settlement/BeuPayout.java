/*
 * Holds five amounts describing what is payable, before and after a discount and a service tax,
 * each kept independently as a double.
 */
package com.employee.app.models.Settlement;

public class BeuPayout {

    /**
     * Nothing here computes the later amounts from the earlier ones. After setting 1000 and a
     * discount of 100, the after-discount field still reads 0 until it is set to 900 directly.
     */
    private double amountPayableToBeu;
    private double lessDiscount;
    private double amountPayableToBeuAfterDiscount;
    private double serviceTax;
    private double amountPayableToBeuAfterTax;

    public double getAmountPayableToBeu() {
        return amountPayableToBeu;
    }

    public void setAmountPayableToBeu(double amountPayableToBeu) {
        this.amountPayableToBeu = amountPayableToBeu;
    }

    public double getLessDiscount() {
        return lessDiscount;
    }

    public void setLessDiscount(double lessDiscount) {
        this.lessDiscount = lessDiscount;
    }

    public double getAmountPayableToBeuAfterDiscount() {
        return amountPayableToBeuAfterDiscount;
    }

    public void setAmountPayableToBeuAfterDiscount(double amountPayableToBeuAfterDiscount) {
        this.amountPayableToBeuAfterDiscount = amountPayableToBeuAfterDiscount;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public double getAmountPayableToBeuAfterTax() {
        return amountPayableToBeuAfterTax;
    }

    public void setAmountPayableToBeuAfterTax(double amountPayableToBeuAfterTax) {
        this.amountPayableToBeuAfterTax = amountPayableToBeuAfterTax;
    }
}
