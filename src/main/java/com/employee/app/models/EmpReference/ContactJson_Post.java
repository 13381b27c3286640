/*
 * Request body of empReferalContact: the referring employee and the contacts referred.
 */
package com.employee.app.models.EmpReference;

import java.util.List;

public class ContactJson_Post {
    /**
     * The referrer's id. The name and phoneNumber beside it have no getters and stay null unless
     * set.
     */
    private String employeeId;
    private String name;
    private String phoneNumber;
    /**
     * Stores the very list given to setContactArray, not a copy, so later changes to that list
     * show in this body; getContactArray returns that same list.
     */
    private List<EmployeeReferalPost> contactArray;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<EmployeeReferalPost> getContactArray() {
        return contactArray;
    }

    public void setContactArray(List<EmployeeReferalPost> contactArray) {
        this.contactArray = contactArray;
    }
}
