/*
 * Pairs an employee id with a parlor id, both plain String fields with a getter and setter each.
 */
package com.employee.app.models.LuckyDrawNew;

public class Salon_draw_post {
    private String employeeId;
    private String parlorId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }
}
