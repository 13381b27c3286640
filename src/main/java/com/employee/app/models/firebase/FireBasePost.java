/*
 * Request body of updateFirebase: the employee and the device's push token.
 */
package com.employee.app.models.firebase;

public class FireBasePost {
    private String eId;
    private String token;

    public void seteId(String eId) {
        this.eId = eId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
