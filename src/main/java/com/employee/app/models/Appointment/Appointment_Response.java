/*
 * Answer with a list of appointments; error is set when there are none to show.
 */
package com.employee.app.models.Appointment;

import java.util.ArrayList;

public class Appointment_Response {

    private boolean error;
    private ArrayList<AppointmentData> data;

    public boolean isError() {
        return error;
    }

    public ArrayList<AppointmentData> getData() {
        return data;
    }
}
