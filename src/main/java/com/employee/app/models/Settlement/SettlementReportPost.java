/*
 * Request body of getSettlementResponse: parlor and settlement period.
 */
package com.employee.app.models.Settlement;

public class SettlementReportPost {
    private String pId;
    private int period;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
