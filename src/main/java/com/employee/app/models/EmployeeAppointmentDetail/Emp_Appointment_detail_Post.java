/*
 * Request body of empDetailResponse and getMissedAptDetail: the appointment id.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class Emp_Appointment_detail_Post {
    private String appointmentId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
