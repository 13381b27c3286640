/*
 * Body that accepts or rejects an appointment offered to an employee.
 */
package com.employee.app.models.Appointment;

public class AcceptRejectPost {

    private String appointmentId;
    private String employeeId;
    private int status;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
