/*
 * Describes one parlor's weekly draw entry: parlor id and name, week number and date, an amount
 * held as a String, and a list of EmployeeList entries, each with a getter and setter.
 */
package com.employee.app.models.LuckyDraw;

import java.util.List;

public class LuckyDataList {
    private String parlorId;
    private String parlorName;
    /**
     * This is a boxed Integer, so it is null until set, and unboxing it to int while null throws
     * NullPointerException.
     */
    private Integer weekNumber;
    private String amount;
    private String weekDate;
    /**
     * Stays null until setEmployeesList is called, so callers must check for null before
     * iterating.
     */
    private List<EmployeeList> employeesList = null;

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public Integer getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(Integer weekNumber) {
        this.weekNumber = weekNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    public List<EmployeeList> getEmployeesList() {
        return employeesList;
    }

    public void setEmployeesList(List<EmployeeList> employeesList) {
        this.employeesList = employeesList;
    }
}
