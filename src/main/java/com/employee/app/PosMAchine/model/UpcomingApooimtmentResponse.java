/*
 * Reply of salonappointments: the parlor's upcoming appointments.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class UpcomingApooimtmentResponse {
    private ArrayList<UpcomingAppointmentData> data;

    public ArrayList<UpcomingAppointmentData> getData() {
        return data;
    }
}
