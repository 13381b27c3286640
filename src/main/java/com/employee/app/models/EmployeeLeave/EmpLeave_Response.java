/*
 * Carries a leave reply made of an Empdata payload and a Boolean success flag.
 */
package com.employee.app.models.EmployeeLeave;

public class EmpLeave_Response {
    private Empdata data;
    private Boolean success;

    /**
     * Returns the field success, which stays null until it is set.
     */
    public Boolean getIssuccess() {
        return success;
    }

    public void setIssuccess(Boolean issuccess) {
        this.success = issuccess;
    }

    public Empdata getData() {
        return data;
    }

    public void setData(Empdata data) {
        this.data = data;
    }
}
