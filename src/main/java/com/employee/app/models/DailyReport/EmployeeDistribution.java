/*
 * The day's revenue of one employee.
 */
package com.employee.app.models.DailyReport;

public class EmployeeDistribution {
    /**
     * Identifies the employee; name is kept beside it for display, and nothing here ties the two
     * together.
     */
    private String employeeId;
    private String name;
    /**
     * Integer, so it holds whole amounts only and may be null; unboxing null throws
     * NullPointerException.
     */
    private Integer totalRevenueEmp;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTotalRevenueEmp() {
        return totalRevenueEmp;
    }

    public void setTotalRevenueEmp(Integer totalRevenueEmp) {
        this.totalRevenueEmp = totalRevenueEmp;
    }
}
