/*
 * Response of getEmployee: a success flag and the parlor's employees.
 */
package com.employee.app.models.Reviews;

import java.util.ArrayList;

public class EmployeeListResponseData {
    private boolean success;
    private ArrayList<EmployeeList> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<EmployeeList> getData() {
        return data;
    }
}
