/*
 * Answer of createConcernThread: only whether the concern thread was created.
 */
package com.employee.app.activities.manager.Concern.model;

public class CreateConcernResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
