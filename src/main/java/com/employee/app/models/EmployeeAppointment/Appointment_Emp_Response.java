/*
 * Adds a list of AppointmentEmpData entries to what SuccessModel holds; getData returns null until
 * setData stores a list, and returns that same list.
 */
package com.employee.app.models.EmployeeAppointment;

import com.employee.app.models.SuccessModel;

import java.util.List;

public class Appointment_Emp_Response extends SuccessModel {
    private List<AppointmentEmpData> data;

    public List<AppointmentEmpData> getData() {
        return data;
    }

    public void setData(List<AppointmentEmpData> data) {
        this.data = data;
    }
}
