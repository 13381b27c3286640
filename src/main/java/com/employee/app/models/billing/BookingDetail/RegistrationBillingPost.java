/*
 * Body of billing/createUser: registers a new customer of the parlor (BookingActivity).
 */
package com.employee.app.models.billing.BookingDetail;

/**
 * Only setters, no getters, so a field whose setter is never called stays null.
 */
public class RegistrationBillingPost {
    private String parlorId;
    private String phoneNumber;
    private String name;
    /**
     * gender is a plain string, and nothing here checks its value.
     */
    private String gender;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
