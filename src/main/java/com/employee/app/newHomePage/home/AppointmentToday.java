/*
 * One of today's home-service appointments on the dashboard: id, client, time, service, type
 * (star, exclusive, basic) and status.
 */
package com.employee.app.newHomePage.home;

public class AppointmentToday {
    private String appointmentId;
    private String clientName;
    private String time;
    private String serviceName;
    private String appointmentType;
    private String appointmentStatus;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTime() {
        return time;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }
}
