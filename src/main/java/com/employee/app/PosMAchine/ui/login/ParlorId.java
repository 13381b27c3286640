/*
 * Serializable record of one parlor: its id, name, numeric type and two feature flags, ledger and
 * CRM dashboard, each read and written through a plain getter and setter. Because it is
 * Serializable, a whole instance can be placed in an Intent extra or Bundle.
 */
package com.employee.app.PosMAchine.ui.login;

import java.io.Serializable;

public class ParlorId implements Serializable {

    private  String parlorid;
    private  String parlorName;
    /**
     * A primitive, so it reads 0 until setParlorType is called; the two flags likewise default to
     * false.
     */
    private int parlorType;
    private boolean isCrmDashbord;
    private boolean isLedger;
    public boolean isLedger() {
        return isLedger;
    }

    public void setLedger(boolean ledger) {
        isLedger = ledger;
    }
    public boolean isCrmDashbord() {
        return isCrmDashbord;
    }

    public void setCrmDashbord(boolean crmDashbord) {
        isCrmDashbord = crmDashbord;
    }

    public String getParlorid() {
        return parlorid;
    }

    public void setParlorid(String parlorid) {
        this.parlorid = parlorid;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public int getParlorType() {
        return parlorType;
    }

    public void setParlorType(int parlorType) {
        this.parlorType = parlorType;
    }
}
