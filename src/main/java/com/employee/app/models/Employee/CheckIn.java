/*
 * An employee's first and last check-in time of the day.
 */
package com.employee.app.models.Employee;

public class CheckIn {
    private String first;
    private String last;

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }
}
