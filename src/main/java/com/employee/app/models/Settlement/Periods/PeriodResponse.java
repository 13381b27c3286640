/*
 * Response of getPeriods: an error flag and the settlement periods.
 */
package com.employee.app.models.Settlement.Periods;

import java.util.List;

public class PeriodResponse {
    private boolean error;
    private List<PeriodsData> data;

    public boolean getError() {
        return error;
    }

    public List<PeriodsData> getData() {
        return data;
    }
}
