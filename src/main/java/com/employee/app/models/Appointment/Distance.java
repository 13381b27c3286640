/*
 * A distance, as text to show.
 */
package com.employee.app.models.Appointment;

public class Distance {

    private String text;

    public String getText() {
        return text;
    }
}
