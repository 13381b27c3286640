/*
 * Body that reports an employee's current location.
 */
package com.employee.app.HomePage;

/**
 * Latitude and longitude are carried as strings, so their format is whatever the caller passes;
 * unset fields stay null.
 */
public class UpdateLatLongPost {

    private String employeeId;
    private String latitude;
    private String longitude;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
