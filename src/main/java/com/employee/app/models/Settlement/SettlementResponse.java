/*
 * Response of getSettlementResponse: an error flag and the settlement report.
 */
package com.employee.app.models.Settlement;

public class SettlementResponse {
    private boolean error;
    private SettlementData data;

    public boolean isError() {
        return error;
    }

    public SettlementData getData() {
        return data;
    }
}
