/*
 * Request body for initEPayLaterPayment: user, appointment and device details.
 */
package com.employee.app.Products.pojo_classes;

/**
 * Write-only request body: every field has a setter and none has a getter. Each value stays null
 * until its setter is called.
 */
public class InitEPayPost {
    private String accessToken;
    private String userId;
    private String appointmentId;
    private String deviceClient;
    /**
     * The device fields are plain strings; nothing here checks their format or that they are
     * present.
     */
    private String deviceMake;
    private String deviceNumber;
    private String IMEINumber;
    private String osVersion;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setDeviceClient(String deviceClient) {
        this.deviceClient = deviceClient;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * The setter name keeps the field's upper-case spelling.
     */
    public void setIMEINumber(String IMEINumber) {
        this.IMEINumber = IMEINumber;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
