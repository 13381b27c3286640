/*
 * Holds four doubles named for opening items, month purchase, consumption and closing stock, each
 * with a getter and setter. Each defaults to 0.0, and nothing here checks them or computes one
 * from the others.
 */
package com.employee.app.models.ProfitLoss;

public class Cog {
    private double itemOnFirstDay;
    private double monthPurchase;
    private double consumed;
    private double closeStock;

    public double getItemOnFirstDay() {
        return itemOnFirstDay;
    }

    public void setItemOnFirstDay(double itemOnFirstDay) {
        this.itemOnFirstDay = itemOnFirstDay;
    }

    public double getMonthPurchase() {
        return monthPurchase;
    }

    public void setMonthPurchase(double monthPurchase) {
        this.monthPurchase = monthPurchase;
    }

    public double getConsumed() {
        return consumed;
    }

    public void setConsumed(double consumed) {
        this.consumed = consumed;
    }

    public double getCloseStock() {
        return closeStock;
    }

    public void setCloseStock(double closeStock) {
        this.closeStock = closeStock;
    }
}
