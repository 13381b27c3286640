/*
 * Request body of getSettelmentLedger: parlor, month (0-based, as Calendar.MONTH) and year.
 */
package com.employee.app.models.Settlement.Ledger;

public class SettelmentLedgerPost {
    private String parlorId;
    private int month;
    private int year;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
