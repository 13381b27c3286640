/*
 * Request body of registerSalon: the owner, the salon's contact and address, its tax and bank
 * details, the date it goes live (yyyy-MM-dd) and the addresses of its uploaded pictures.
 */
package com.employee.app.models.registerSalon;

import java.util.List;

/**
 * A write-only request object: every field has a setter and none has a getter, so callers fill it
 * step by step and hand it over whole. Nothing is checked on the way in, so an unset String or
 * images list stays null and gstRegistered stays false.
 */
public class RegisterSalonRequest {
    private String userId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String salonName;
    private String landline;
    private String address1;
    private String address2;
    /**
     * This is kept apart from gstNumber, and setting one does not change the other, so a request
     * can carry a number while the flag is false.
     */
    private boolean gstRegistered;
    private String gstNumber;
    private String panNumber;
    private String accountNumber;
    private String ifscCode;
    /**
     * The String is stored as given and nothing here checks the yyyy-MM-dd form, so a caller
     * formatting a Calendar must use that pattern itself.
     */
    private String liveDate;
    /**
     * setImages keeps the caller's list reference, so adding to that list after the call also
     * changes what this request holds.
     */
    private List<String> images;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSalonName(String salonName) {
        this.salonName = salonName;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setGstRegistered(boolean gstRegistered) {
        this.gstRegistered = gstRegistered;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
