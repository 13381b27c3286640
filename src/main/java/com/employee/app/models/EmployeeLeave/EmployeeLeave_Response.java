/*
 * Has the same shape as the other leave reply, but its payload is a plain String and not an
 * Empdata object.
 */
package com.employee.app.models.EmployeeLeave;

public class EmployeeLeave_Response {
 private String data;
    private Boolean success;

    public Boolean getIssuccess() {
        return success;
    }

    public void setIssuccess(Boolean issuccess) {
        this.success = issuccess;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
