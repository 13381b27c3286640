/*
 * Answer of getEmployeeStatus / getEmployeeStatusV2: the home-service employee's dashboard.
 */
package com.employee.app.HomePage;

public class HomeServiceDashBoardResponse {

    private boolean success;
    private HomeServiceDashBoardData data;

    public boolean isSuccess() {
        return success;
    }

    public HomeServiceDashBoardData getData() {
        return data;
    }
}
