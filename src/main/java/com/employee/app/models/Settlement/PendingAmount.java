/*
 * Holds previous pending, pending, transferred and net payable amounts as whole-number Integer
 * objects, plus a text reason.
 */
package com.employee.app.models.Settlement;

public class PendingAmount {

    /**
     * Integer rather than int, so each amount is null until set. Unboxing a null one into an int,
     * as in int x = getPendingAmount(), throws NullPointerException.
     */
    private Integer previousPendingAmount;
    private Integer pendingAmount;
    private Integer netAmountTransferred;
    private Integer netPayable;
    /**
     * The amounts are not derived from one another here, and reason is free text.
     */
    private String reason;

    public Integer getPreviousPendingAmount() {
        return previousPendingAmount;
    }

    public void setPreviousPendingAmount(Integer previousPendingAmount) {
        this.previousPendingAmount = previousPendingAmount;
    }

    public Integer getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(Integer pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public Integer getNetAmountTransferred() {
        return netAmountTransferred;
    }

    public void setNetAmountTransferred(Integer netAmountTransferred) {
        this.netAmountTransferred = netAmountTransferred;
    }

    public Integer getNetPayable() {
        return netPayable;
    }

    public void setNetPayable(Integer netPayable) {
        this.netPayable = netPayable;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
