/*
 * Reply of empDetailResponse, getMissedAptDetail and orderProductinAppointment: one appointment.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class AppointmentDetailsResponse {
    private AppoinrmentDetailsData data;

    public AppoinrmentDetailsData getData() {
        return data;
    }
}
