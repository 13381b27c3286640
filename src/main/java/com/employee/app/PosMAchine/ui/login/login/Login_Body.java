/*
 * Plain data holder for a logged-in user's profile: first and last name, phone, user id, role and
 * user type, parlor type, and the list of parlors the user belongs to. It also carries ledger,
 * three-X model and salon-pass payment flags. It holds no logic, and each field has its own getter
 * and setter.
 */
package com.employee.app.PosMAchine.ui.login.login;

import com.employee.app.PosMAchine.ui.login.ParlorId;

import java.util.List;

public class Login_Body {
    private String fname;
    private String lname;
    private String phoneNumber;
    private boolean isLedger;
    private boolean threeXModel;
    private boolean salonPassPayment;
    private String uId;
    /**
     * Boxed Integer, so it is null when never set, unlike the boolean flags, which default to
     * false; the same holds for role and uType.
     */
    private Integer parlorType;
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

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getuType() {
        return uType;
    }

    public void setuType(Integer uType) {
        this.uType = uType;
    }

    public List<ParlorId> getParlorIds() {
        return parlorIds;
    }

    public void setParlorIds(List<ParlorId> parlorIds) {
        this.parlorIds = parlorIds;
    }

    /**
     * Declared after the accessors that use them; field order does not change behaviour.
     */
    private Integer role;
    private Integer uType;
    /**
     * Null until setParlorIds is called, so callers must check it before iterating.
     */
    private List<ParlorId> parlorIds = null;

    public boolean isSalonPassPayment() {
        return salonPassPayment;
    }

    public void setSalonPassPayment(boolean salonPassPayment) {
        this.salonPassPayment = salonPassPayment;
    }

}
