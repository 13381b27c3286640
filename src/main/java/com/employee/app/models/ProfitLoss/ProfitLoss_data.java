/*
 * Gathers a profit and loss report's figures: a Cog breakdown, the salary, incentive, service,
 * product, consumed and beushare amounts, and a list of Indirect entries. Every part is stored as
 * given with a getter and setter, and no totals are derived here.
 */
package com.employee.app.models.ProfitLoss;

import java.util.List;

public class ProfitLoss_data {
    /**
     * The cog field stays null until setCog is called.
     */
    private Cog cog;
    private double salary;
    private double incentive;
    private double service;
    private double product;
    /**
     * Kept separate from the consumed value inside Cog; setting one does not change the other.
     */
    private double consumed;
    private double beushare;
    /**
     * Stays null until setIndirect is called, so check it before iterating.
     */
    private List<Indirect> indirect = null;

    public Cog getCog() {
        return cog;
    }

    public void setCog(Cog cog) {
        this.cog = cog;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getIncentive() {
        return incentive;
    }

    public void setIncentive(double incentive) {
        this.incentive = incentive;
    }

    public double getService() {
        return service;
    }

    public void setService(double service) {
        this.service = service;
    }

    public double getProduct() {
        return product;
    }

    public void setProduct(double product) {
        this.product = product;
    }

    public double getBeushare() {
        return beushare;
    }

    public void setBeushare(double beushare) {
        this.beushare = beushare;
    }

    public double getConsumed() {
        return consumed;
    }

    public void setConsumed(double consumed) {
        this.consumed = consumed;
    }

    public List<Indirect> getIndirect() {
        return indirect;
    }

    public void setIndirect(List<Indirect> indirect) {
        this.indirect = indirect;
    }
}
