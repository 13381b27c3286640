/*
 * One employee who can be put on a cart service: name, id, whether picked, and the share of the
 * service (distribution, as typed, in percent) given to this employee.
 */
package com.employee.app.billingUserCart;

public class EmployeeObj {

    private String employeeName;
    private String employeeId;
    private String distribution;
    private boolean selected;

    public EmployeeObj(String employeeName, String employeeId) {
        this.employeeName = employeeName;
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
