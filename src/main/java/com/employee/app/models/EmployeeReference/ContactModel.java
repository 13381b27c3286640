/*
 * A phone contact offered for an employee referral, and whether it is ticked. Built from the
 * phone's contacts (Utility.getContactData), so it has setters.
 */
package com.employee.app.models.EmployeeReference;

public class ContactModel {
    private String name;
    private String mobileNumber;
    private String photoURI;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
