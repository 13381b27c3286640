/*
 * Holds profile fields for one employee, keyed by employeeId: personal details, identity numbers
 * and pictures, two CustomerAddress values and the terms-accepted flag. It mirrors the profile
 * read model but has no wallet, rating or home-service fields. Each field has a getter and setter,
 * and dayOff can also be reached as weekOff.
 */
package com.employee.app.models.MyProfile;

import com.employee.app.Products.pojo_classes.CustomerAddress;

public class MyProfilePost {
    private String dob;
    private String fathersName;
    /**
     * This is a primitive int that defaults to 0. getWeekOff and setWeekOff read and write this
     * same field.
     */
    private int dayOff;
    private String gender;
    private String employeeId;
    private CustomerAddress address;
    private String panNo;
    private String aadhaarNo;
    private String panPic;
    private String aadhaarPic;
    /**
     * Has no private modifier, so other classes in this package can read and set name directly
     * without going through setName.
     */
    String name;
    private String profilePic;
    /**
     * Set separately from address; the two addresses are independent references.
     */
    private CustomerAddress permanentAddress;

    /**
     * The tncAccepted field is declared further down. Field order does not matter in Java, and the
     * field defaults to false.
     */
    public boolean isTncAccepted() {
        return tncAccepted;
    }

    /**
     * Same value as isTncAccepted; Kotlin callers read and write it as the property tncAccepted.
     */
    public boolean getTncAccepted() {
        return tncAccepted;
    }

    public void setTncAccepted(boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
    }

    private boolean tncAccepted;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFathersName() {
        return fathersName;
    }

    public void setFathersName(String fathersName) {
        this.fathersName = fathersName;
    }

    public int getDayOff() {
        return dayOff;
    }

    public void setDayOff(int dayOff) {
        this.dayOff = dayOff;
    }

    /**
     * Alias for getDayOff over the same field.
     */
    public int getWeekOff() {
        return dayOff;
    }

    /**
     * Overwrites dayOff, the same value that setDayOff writes.
     */
    public void setWeekOff(int weekOff) {
        this.dayOff = weekOff;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomerAddress getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(CustomerAddress permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public CustomerAddress getAddress() {
        return address;
    }

    public void setAddress(CustomerAddress address) {
        this.address = address;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public String getPanPic() {
        return panPic;
    }

    public void setPanPic(String panPic) {
        this.panPic = panPic;
    }

    public String getAadhaarPic() {
        return aadhaarPic;
    }

    public void setAadhaarPic(String aadhaarPic) {
        this.aadhaarPic = aadhaarPic;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
