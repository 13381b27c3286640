/*
 * One step of a delivery's tracking history: serial number, city, time and status message.
 */
package com.employee.app.Products.pojo_classes;

public class TrackResult {
    private int SerialNo;
    private String City;
    private String CreatedAt;
    private String Message;

    public int getSerialNo() {
        return SerialNo;
    }

    public String getCity() {
        return City;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public String getMessage() {
        return Message;
    }
}
