/*
 * Adds a list of CurrentTeamData entries to what SuccessModel holds, and reads and writes that
 * list by reference without copying it.
 */
package com.employee.app.models.Employee;

import com.employee.app.models.SuccessModel;

import java.util.List;

public class EmployeeListResponse extends SuccessModel {
    /**
     * The explicit null matches the default, so getData returns null, not an empty list, until
     * setData runs.
     */
    private List<CurrentTeamData> data = null;

    public List<CurrentTeamData> getData() {
        return data;
    }

    public void setData(List<CurrentTeamData> data) {
        this.data = data;
    }
}
