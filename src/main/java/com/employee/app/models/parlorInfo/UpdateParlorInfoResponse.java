/*
 * Response of setSalonInfo: a success flag and a message to show.
 */
package com.employee.app.models.parlorInfo;

public class UpdateParlorInfoResponse {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
