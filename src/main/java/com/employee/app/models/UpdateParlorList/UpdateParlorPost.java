/*
 * Request body of updateParlorsList: the user and the active flag.
 */
package com.employee.app.models.UpdateParlorList;

public class UpdateParlorPost {
    private String userId;
    private int active;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
