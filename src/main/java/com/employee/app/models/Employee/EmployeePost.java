/*
 * Request body of empDetail: the parlor, and the employee or the asking user.
 */
package com.employee.app.models.Employee;

public class EmployeePost {
    private String pId;
    private String eId;
    private String userId;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
