/*
 * Response of getLedgerDetail: the appointment behind a wallet ledger entry.
 */
package com.employee.app.newHomePage;

public class LedgerResponse {
    private LedgerDetail data;

    public LedgerDetail getData() {
        return data;
    }
}
