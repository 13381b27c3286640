/*
 * Answer of getMissedAppointments: one page of an employee's leads or missed appointments.
 */
package com.employee.app.missedAppointment;

import java.util.ArrayList;

public class MissedAppointmentResponse {

    private boolean success;
    private ArrayList<MissedAptData> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MissedAptData> getData() {
        return data;
    }
}
