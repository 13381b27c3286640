/*
 * Reply of filterWalletTopUp: success flag and the suggested top-up amounts.
 */
package com.employee.app.Wallet;

public class WalletRechargeResponse {
    private boolean success;
    private WalletRechargeData data;

    public boolean isSuccess() {
        return success;
    }

    public WalletRechargeData getData() {
        return data;
    }
}
