/*
 * Body that saves an employee's bank account (number and IFSC) or Paytm number.
 */
package com.employee.app.models.BankDetails;

/**
 * Nothing here requires the account fields or the Paytm number to be set, so any of them may go
 * out together; each field stays null until its setter is called.
 */
public class Bank_post {

    private String uid;
    private String accountNumber;
    private String ifscCode;
    private String paytmPhoneNumber;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * This field has no getter, so code outside can only write it, never read it back.
     */
    public void setPaytmPhoneNumber(String paytmPhoneNumber) {
        this.paytmPhoneNumber = paytmPhoneNumber;
    }
}
