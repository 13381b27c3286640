/*
 * Holds one month's entry in a settlement ledger as plain fields with getters and setters and no
 * validation. It stores a name, an identifier, the amounts adjusted, paid, still to adjust and net
 * payable, plus a UTR number and a send time kept as text.
 */
package com.employee.app.models.Settlement.Ledger;

public class MonthLedger {
    private String name;
    /**
     * The field and its accessors keep the underscore spelling _id, as get_id and set_id.
     */
    private String _id;
    private double amountAdjustedInThisSettlement;
    private double amountPaidToSalon;
    private double moreAmountToBeAdjusted;
    private double netPayableOfThisSettlement;
    private String utrNumber;
    /**
     * The send time is kept as an unparsed String, so no time format is enforced here. Like
     * utrNumber and name, it stays null until set, while the double amounts default to 0.
     */
    private String moneySentTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public double getAmountAdjustedInThisSettlement() {
        return amountAdjustedInThisSettlement;
    }

    public void setAmountAdjustedInThisSettlement(double amountAdjustedInThisSettlement) {
        this.amountAdjustedInThisSettlement = amountAdjustedInThisSettlement;
    }

    public double getAmountPaidToSalon() {
        return amountPaidToSalon;
    }

    public void setAmountPaidToSalon(double amountPaidToSalon) {
        this.amountPaidToSalon = amountPaidToSalon;
    }

    public double getMoreAmountToBeAdjusted() {
        return moreAmountToBeAdjusted;
    }

    public void setMoreAmountToBeAdjusted(double moreAmountToBeAdjusted) {
        this.moreAmountToBeAdjusted = moreAmountToBeAdjusted;
    }

    public double getNetPayableOfThisSettlement() {
        return netPayableOfThisSettlement;
    }

    public void setNetPayableOfThisSettlement(double netPayableOfThisSettlement) {
        this.netPayableOfThisSettlement = netPayableOfThisSettlement;
    }

    public String getUtrNumber() {
        return utrNumber;
    }

    public void setUtrNumber(String utrNumber) {
        this.utrNumber = utrNumber;
    }

    public String getMoneySentTime() {
        return moneySentTime;
    }

    public void setMoneySentTime(String moneySentTime) {
        this.moneySentTime = moneySentTime;
    }
}
