/*
 * One referred contact: name and number.
 */
package com.employee.app.models.EmpReference;

public class EmployeeReferalPost {
    private String name;
    /**
     * This field has no getter and stays null unless setNumber is called; this class does not
     * check its text format.
     */
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
