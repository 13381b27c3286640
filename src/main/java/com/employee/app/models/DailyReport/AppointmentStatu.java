/*
 * Appointments of the day in one status: the status (type), how many, and their value.
 */
package com.employee.app.models.DailyReport;

public class AppointmentStatu {
    private String type;
    private Integer number;
    private Integer value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
