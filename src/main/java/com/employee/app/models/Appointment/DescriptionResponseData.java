/*
 * One titled paragraph of a service's description.
 */
package com.employee.app.models.Appointment;

public class DescriptionResponseData {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
