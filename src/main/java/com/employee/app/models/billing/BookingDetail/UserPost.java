/*
 * Holds a parlorId and a phoneNumber as strings, with the number kept as text and not checked for
 * format, so leading zeros or a plus sign are preserved.
 */
package com.employee.app.models.billing.BookingDetail;

public class UserPost {

    private String parlorId;

    private String phoneNumber;

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
