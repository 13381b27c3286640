/*
 * Minimal pair of a parlor id and a parlor name, each with a getter and setter and no further
 * logic.
 */
package com.employee.app.PosMAchine.ui.login.login;

public class Login_Parlor_Id {
    private String parlorid;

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

    private String parlorName;
}
