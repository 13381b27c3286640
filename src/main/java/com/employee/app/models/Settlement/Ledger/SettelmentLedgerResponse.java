/*
 * Response of getSettelmentLedger: a success flag and the parlor's ledger.
 */
package com.employee.app.models.Settlement.Ledger;

public class SettelmentLedgerResponse {
    private boolean success;
    private LedgerData data;

    public boolean isSuccess() {
        return success;
    }

    public LedgerData getData() {
        return data;
    }
}
