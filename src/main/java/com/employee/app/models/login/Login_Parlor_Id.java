/*
 * Pairs a parlor id with its display name. Both strings are null until set, and the class carries
 * no serialization annotations.
 */
package com.employee.app.models.login;

public class Login_Parlor_Id {
    private String parlorid;
    public String getParlorid() {
        return parlorid;
    }

    public void setParlorid(String parlorid) {
        this.parlorid = parlorid;
    }

    private String parlorName;

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }
}
