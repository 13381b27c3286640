/*
 * The appointment behind a wallet ledger entry: appointment id and time, and the client's name.
 */
package com.employee.app.newHomePage;

public class LedgerDetail {
    private String appointmentId;
    private String appointmentTime;
    private String userName;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getUserName() {
        return userName;
    }
}
