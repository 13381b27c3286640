/*
 * One line of a package service's description: a title and its text.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class ServiceDetail {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
