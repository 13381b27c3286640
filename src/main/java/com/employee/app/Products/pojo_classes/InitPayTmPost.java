/*
 * Request body for initPaytmPayment: user and appointment.
 */
package com.employee.app.Products.pojo_classes;

/**
 * Write-only request body. Each of its three fields stays null until its setter is called.
 */
public class InitPayTmPost {
    private String accessToken;
    private String userId;
    private String appointmentId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
