/*
 * Answer of employeeContactUs: the support phone number, and whether calling is off right now.
 */
package com.employee.app.HomePage;

public class ContactUsData {

    private String phoneNumber;
    private boolean disabled;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
