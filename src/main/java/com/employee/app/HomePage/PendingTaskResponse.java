/*
 * Answer of getHomeServicePendingTask: the training an employee still has to do, if any.
 */
package com.employee.app.HomePage;

public class PendingTaskResponse {

    private boolean success;
    private PendingTaskData data;

    public boolean isSuccess() {
        return success;
    }

    public PendingTaskData getData() {
        return data;
    }
}
