/*
 * One employee who can do a POS service; selected marks the one picked for a cart line.
 */
package com.employee.app.PosMAchine.model;

public class Employee {
    private String employeeId;
    private String name;
    private boolean selected;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
