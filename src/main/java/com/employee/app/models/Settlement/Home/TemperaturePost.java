/*
 * Request body of addTemprature: the employee and the body temperature taken (°F).
 */
package com.employee.app.models.Settlement.Home;

public class TemperaturePost {
    private String employeeId;
    private double temperature;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
