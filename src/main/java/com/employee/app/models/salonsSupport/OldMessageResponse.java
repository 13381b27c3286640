/*
 * Response of getOldMessages: a success flag and the conversation history (members, messages, open
 * state).
 */
package com.employee.app.models.salonsSupport;

import com.employee.app.activities.manager.Concern.model.GetOldHistoryData;

public class OldMessageResponse {
    private boolean success;
    private GetOldHistoryData data;

    public boolean isSuccess() {
        return success;
    }

    public GetOldHistoryData getData() {
        return data;
    }
}
