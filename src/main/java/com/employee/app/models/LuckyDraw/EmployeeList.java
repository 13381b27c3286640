/*
 * One employee named in a lucky-draw row (LuckyDataList): first and last name.
 */
package com.employee.app.models.LuckyDraw;

public class EmployeeList {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
