/*
 * Body that mails a message from an employee to support.
 */
package com.employee.app.HomePage;

public class ContactUsPost {

    private String employeeId;
    private String message;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
