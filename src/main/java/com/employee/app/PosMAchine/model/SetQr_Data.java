/*
 * Request body for initPaytmQRPayment: appointment, user and amount.
 */
package com.employee.app.PosMAchine.model;

/**
 * Write-only body with no getters. amount is a double, unlike the int amount of
 * BookAndCapturePost, so a fraction such as 499.5 is kept.
 */
public class SetQr_Data {
    private String appointmentId;
    private String userId;
    private double amount;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
