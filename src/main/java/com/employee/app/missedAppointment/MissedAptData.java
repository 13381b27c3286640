/*
 * A lead or missed appointment offered to an employee: who, when, which services, its status
 * (1 open, 3 taken, 4 cancelled, ...) and whether it went to this employee.
 */
package com.employee.app.missedAppointment;

/**
 * It has no setters and no constructor arguments, so its fields are only filled reflectively from
 * the answer's JSON; a key missing from the answer leaves its field null, 0 or false.
 */
public class MissedAptData {

    private String appointmentId;
    private String clientName;
    private String appointmentTime;
    private String requestTime;
    private String appointmentType;
    private String notificationWave;
    private String services;
    /**
     * A plain int, so an answer without a status reads as 0.
     */
    private int status;
    private String statusText;
    private String reason;
    /**
     * Defaults to false when the answer leaves it out.
     */
    private boolean allotedToYou;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getNotificationWave() {
        return notificationWave;
    }

    public String getServices() {
        return services;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getReason() {
        return reason;
    }

    public boolean isAllotedToYou() {
        return allotedToYou;
    }
}
