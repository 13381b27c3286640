/*
 * A travel time, as text to show.
 */
package com.employee.app.models.Appointment;

public class Duration {

    private String text;

    public String getText() {
        return text;
    }
}
