/*
 * Request body of getSetteHome: the employee and the API version.
 */
package com.employee.app.models.Settlement.Home;

public class SettelmentHomePost {
    private String employeeId;
    private int version;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
