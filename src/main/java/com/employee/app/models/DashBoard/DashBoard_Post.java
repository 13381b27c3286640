/*
 * Request body of dashBoardDetail (date, parlor, role, employee). Also posted on EventBus, built
 * with the parlor id alone, when the dashboard's parlor changes.
 */
package com.employee.app.models.DashBoard;

public class DashBoard_Post {
    private String date;
    private String pId;
    private int role;
    private String eId;

    public DashBoard_Post() {
    }

    public DashBoard_Post(String pId) {
        this.pId = pId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }
}
