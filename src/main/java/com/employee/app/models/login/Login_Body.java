/*
 * Holds the logged-in user's profile as one object: name, phone, user id, role and user type, the
 * parlor type, the list of parlors the user can act for, and the ledger, threeXModel and
 * salonPassPayment flags. It carries no serialization annotations, so nothing here renames its
 * fields. Its fields are declared between the accessors rather than at the top, which Java allows.
 */
package com.employee.app.models.login;

import com.employee.app.models.portfolioLogin.ParlorId;

import java.util.List;

public class Login_Body {

    private String fname;
    private String lname;
    private String phoneNumber;
    private boolean isLedger;
    private boolean threeXModel;

    public boolean isThreeXModel() {
        return threeXModel;
    }

    public void setThreeXModel(boolean threeXModel) {
        this.threeXModel = threeXModel;
    }

    public Integer getParlorType() {
        return parlorType;
    }

    public void setParlorType(Integer parlorType) {
        this.parlorType = parlorType;
    }

    /**
     * This is an Integer rather than an int, so an unset parlor type reads as null and any caller
     * that unboxes it must check for null first.
     */
    private Integer parlorType;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isLedger() {
        return isLedger;
    }

    public void setLedger(boolean ledger) {
        isLedger = ledger;
    }

    private String uId;

    public String getuId() {
        return uId;
    }

    public String getUId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    private Integer role;

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    private Integer uType;

    public Integer getuType() {
        return uType;
    }

    public void setuType(Integer uType) {
        this.uType = uType;
    }

    /**
     * Null until set. Each element is the Serializable ParlorId from the portfolioLogin package.
     */
    private List<ParlorId> parlorIds = null;

    public List<ParlorId> getParlorIds() {
        return parlorIds;
    }

    public void setParlorIds(List<ParlorId> parlorIds) {
        this.parlorIds = parlorIds;
    }

    private boolean salonPassPayment;

    public boolean isSalonPassPayment() {
        return salonPassPayment;
    }

    public void setSalonPassPayment(boolean salonPassPayment) {
        this.salonPassPayment = salonPassPayment;
    }
}
