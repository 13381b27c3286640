/*
 * Request body of getParlorList: the user whose parlors are asked for.
 */
package com.employee.app.models.Settlement;

public class Parlor_post {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
