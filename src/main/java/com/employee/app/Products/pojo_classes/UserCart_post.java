/*
 * Request body for addServicesToUserCart: one service and its quantity for a parlor.
 */
package com.employee.app.Products.pojo_classes;

/**
 * This class has only setters, so nothing reads its fields back through it; it is filled field by
 * field before being sent.
 */
public class UserCart_post {
    private String userId;
    /**
     * The access token travels inside the body alongside the user id.
     */
    private String accessToken;
    private String parlorId;
    /**
     * The service is named by its int code, and the quantity is set separately, with no bounds
     * check.
     */
    private int serviceCode;
    private int quantity;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
