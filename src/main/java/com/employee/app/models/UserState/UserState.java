/*
 * Request body of updateUserState (user and new duty state) and of getEmployeeAttandanceList (user
 * and date range, yyyy-MM-dd). Fields left unset are not sent.
 */
package com.employee.app.models.UserState;

public class UserState {
    private String userId;
    private Boolean userState;
    private String startDate;
    private String endDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserState(Boolean userState) {
        this.userState = userState;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
