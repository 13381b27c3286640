/*
 * Request body for captureEmployeeBalance: a wallet top-up paid through Razorpay (amount in
 * paise, employee, payment id).
 */
package com.employee.app.Wallet;

public class CaptureWalletPost {
    private String employeeId;
    private double amount;
    private String razorPayId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRazorPayId(String razorPayId) {
        this.razorPayId = razorPayId;
    }
}
