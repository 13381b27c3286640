/*
 * One parlor of the user as getParlorList returns it: id, name and whether it uses the ledger. The
 * JSON key isLedger is the one ParlorId reads too.
 */
package com.employee.app.models.Settlement.ParlorList;

public class ParlorData {
    private String parlorid;
    private String parlorName;
    private boolean isLedger;

    public String getParlorid() {
        return parlorid;
    }

    public String getParlorName() {
        return parlorName;
    }

    public boolean isLedger() {
        return isLedger;
    }
}
