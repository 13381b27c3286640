/*
 * An employee's saved bank details: account number and IFSC, Paytm number, the payout account id
 * once registered, and when the details were added.
 */
package com.employee.app.models.BankAccount;

public class BankAccountData {

    private String accountNumber;
    private String ifscCode;
    private String paytmPhoneNumber;
    private String razorPayAccountId;
    private String accountDetailDate;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getPaytmPhoneNumber() {
        return paytmPhoneNumber;
    }

    public String getRazorPayAccountId() {
        return razorPayAccountId;
    }

    public String getAccountDetailDate() {
        return accountDetailDate;
    }
}
