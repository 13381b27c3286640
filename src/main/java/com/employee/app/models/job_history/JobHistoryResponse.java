/*
 * Reply of jobHistory and appointmentHistory: the appointments.
 */
package com.employee.app.models.job_history;

import java.util.List;

public class JobHistoryResponse {
    private boolean success;
    private List<JobHistoryData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<JobHistoryData> getData() {
        return data;
    }
}
