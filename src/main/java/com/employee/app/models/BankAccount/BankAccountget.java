/*
 * Answer of employeeAccountDetails: the employee's saved bank details, or an error message.
 */
package com.employee.app.models.BankAccount;

public class BankAccountget {

    private boolean success;
    private BankAccountData data;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public BankAccountData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
