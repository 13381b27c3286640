/*
 * Answer of the bank details post: whether it worked, a confirmation (data) or an error message.
 */
package com.employee.app.models.BankAccount;

public class BankAccount_response {

    private boolean success;
    private String data;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
