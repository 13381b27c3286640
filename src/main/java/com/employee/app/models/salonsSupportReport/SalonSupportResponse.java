/*
 * Response of salonsSupportReport: a success flag and a message to show.
 */
package com.employee.app.models.salonsSupportReport;

public class SalonSupportResponse {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
