/*
 * Response of getSalonInfo: a success flag and the salon's settings.
 */
package com.employee.app.models.parlorInfo;

public class GetParlorResponse {
    private boolean success;
    private GetParlorInfoData data;

    public boolean isSuccess() {
        return success;
    }

    public GetParlorInfoData getData() {
        return data;
    }
}
