/*
 * One appointment of an employee, or (type 1) the loading row AdapterEmpAppointment appends while
 * the next page loads; rows read from the server have type 0.
 */
package com.employee.app.models.EmployeeAppointment;

import java.util.List;

public class AppointmentEmpData {
    private int type;
    private String appointmentId;
    private String customerName;
    private String startTime;
    private List<Service> services;

    public AppointmentEmpData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<Service> getServices() {
        return services;
    }
}
