/*
 * Holds an employee's profile: personal details, identity numbers and pictures, two
 * CustomerAddress values, home-service settings, rating, wallet balance and several flags. Every
 * field has a getter and setter. The dayOff field is also read and written under the name weekOff,
 * so the two accessor pairs always agree.
 */
package com.employee.app.models.MyProfile;

import com.employee.app.Products.pojo_classes.CustomerAddress;

public class MyProfileData {
    private String dob;
    private String fathersName;
    /**
     * This is a primitive int, so it reads 0 when never set. getWeekOff and setWeekOff use this
     * same field, so a change through either pair shows up in the other.
     */
    private int dayOff;
    private String gender;
    /**
     * The account, PAN and Aadhaar numbers are Strings, so leading zeros and any formatting are
     * kept exactly as given.
     */
    private String accountNumber;
    private CustomerAddress address;
    private String panNo;
    private String aadhaarNo;
    private String panPic;
    private String aadhaarPic;
    private String name;
    private String profilePic;
    private String serviceablePinCodes;
    private String homeServiceCategory;
    private String employeeCategory;
    /**
     * The rating is kept as text and not as a number, so any numeric use needs parsing first.
     */
    private String rating;
    /**
     * The boolean fields default to false and walletBalance defaults to 0.0 when they are never
     * set.
     */
    private boolean tncAccepted;
    private boolean traningVideoCompleted;
    private double walletBalance;
    /**
     * The field name starts with "is", so its getter is isVerifiedForHomeService() and its setter
     * is setVerifiedForHomeService. Both touch only this field.
     */
    private boolean isVerifiedForHomeService;
    /**
     * A second CustomerAddress kept apart from address. The two are set independently and are
     * never copied into each other.
     */
    private CustomerAddress permanentAddress;

    public boolean isTraningVideoCompleted() {
        return traningVideoCompleted;
    }

    public void setTraningVideoCompleted(boolean traningVideoCompleted) {
        this.traningVideoCompleted = traningVideoCompleted;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getDayOff() {
        return dayOff;
    }

    public void setDayOff(int dayOff) {
        this.dayOff = dayOff;
    }

    public String getEmployeeCategory() {
        return employeeCategory;
    }

    public void setEmployeeCategory(String employeeCategory) {
        this.employeeCategory = employeeCategory;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean isTncAccepted() {
        return tncAccepted;
    }

    public void setTncAccepted(boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public boolean isVerifiedForHomeService() {
        return isVerifiedForHomeService;
    }

    public CustomerAddress getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(CustomerAddress permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setVerifiedForHomeService(boolean verifiedForHomeService) {
        isVerifiedForHomeService = verifiedForHomeService;
    }

    /**
     * Alias for getDayOff that returns the same dayOff field.
     */
    public int getWeekOff() {
        return dayOff;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Writes dayOff and overwrites any value set through setDayOff.
     */
    public void setWeekOff(int weekOff) {
        this.dayOff = weekOff;
    }

    /**
     * Returns the stored CustomerAddress itself, so changes made through it alter this profile's
     * address.
     */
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

    /**
     * The serviceable pin codes are held as a single String and not as a list.
     */
    public String getServiceablePinCodes() {
        return serviceablePinCodes;
    }

    public void setServiceablePinCodes(String serviceablePinCodes) {
        this.serviceablePinCodes = serviceablePinCodes;
    }

    public String getHomeServiceCategory() {
        return homeServiceCategory;
    }

    public void setHomeServiceCategory(String homeServiceCategory) {
        this.homeServiceCategory = homeServiceCategory;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
