/*
 * One offer returned with the user details: its name, numeric value and type, whether it needs an
 * OTP, and the payable amount. Fields default to null, 0 or false until set, so an offer with no
 * otpRequired value reads as not needing one.
 */
package com.employee.app.PosMAchine.model;

public class Offers {

    private String name;
    private double value;
    private int offerType;
    private boolean otpRequired;
    private double payableAmount;

    public boolean isOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public int getOffertype()
    {
        return offerType;
    }
    public void setOffertype(int offerType)
    {
        this.offerType = offerType;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }
}
