/*
 * Request body for filterWalletTopUp: the employee whose suggested top-ups are wanted.
 */
package com.employee.app.Wallet;

public class WalletRechargePost {
    private String employeeId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
