/*
 * Describes one parlor the user may work in: its id, name, numeric type, coordinates, tax and the
 * user id tied to it, plus ledger and CRM dashboard flags. Because it is Serializable, an instance
 * or a list of them can be passed as one value where Java serialization is used. Fields are
 * declared between the accessors, which Java allows.
 */
package com.employee.app.models.portfolioLogin;

import java.io.Serializable;

public class ParlorId implements Serializable {
    private String parlorid;
    private String parlorName;
    /**
     * A primitive int, so a missing type reads as 0, unlike the nullable Integer parlorType in
     * Login_Body.
     */
    private int parlorType;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;

    public String getParlorTax() {
        return parlorTax;
    }

    public void setParlorTax(String parlorTax) {
        this.parlorTax = parlorTax;
    }

    private String parlorTax;

    public boolean isLedger() {
        return isLedger;
    }

    public void setLedger(boolean ledger) {
        isLedger = ledger;
    }

    private boolean isLedger;

    public boolean isCrmDashbord() {
        return isCrmDashbord;
    }

    public void setCrmDashbord(boolean crmDashbord) {
        isCrmDashbord = crmDashbord;
    }

    private boolean isCrmDashbord;
    private String uId;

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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
