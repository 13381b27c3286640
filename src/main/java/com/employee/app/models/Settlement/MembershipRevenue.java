/*
 * Holds two membership amounts, sold and purchased, as separate doubles that default to 0.0 and
 * are stored exactly as set.
 */
package com.employee.app.models.Settlement;

public class MembershipRevenue {

    private double membershipSold;
    /**
     * Not netted against membershipSold here.
     */
    private double membershipPurchased;

    public double getMembershipSold() {
        return membershipSold;
    }

    public void setMembershipSold(double membershipSold) {
        this.membershipSold = membershipSold;
    }

    public double getMembershipPurchased() {
        return membershipPurchased;
    }

    public void setMembershipPurchased(double membershipPurchased) {
        this.membershipPurchased = membershipPurchased;
    }
}
