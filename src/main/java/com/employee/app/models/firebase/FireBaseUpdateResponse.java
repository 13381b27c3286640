/*
 * Reply of updateFirebase.
 */
package com.employee.app.models.firebase;

/**
 * Holds only an error flag, which stays false unless set.
 */
public class FireBaseUpdateResponse {
    private boolean error;

    public boolean isError() {
        return error;
    }
}
