/*
 * Where a home-service appointment takes place; latitude and longitude are strings ("0" when
 * unknown).
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class CustomerAddress {
    private String name;
    private String address;
    private String landmark;
    private String city;
    /**
     * Kept as text, so callers must parse it: Double.parseDouble("0") gives 0.0, while a null
     * value throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
