/*
 * A customer's delivery or home address: name, phone, house, street, landmark, city, state, pin
 * and coordinates.
 */
package com.employee.app.Products.pojo_classes;

/**
 * Mutable address holder in which every field has a matching getter and setter. All fields are
 * null until they are set.
 */
public class CustomerAddress {
    private String name;
    /**
     * Kept as text, so formatting such as a leading + or spaces is preserved as entered.
     */
    private String phone;
    private String housenumber;
    private String streetno;
    private String address;
    private String landmark;
    private String city;
    private String state;
    /**
     * A String, so leading zeros survive, where an int would turn 012345 into 12345.
     */
    private String zipcode;
    /**
     * The coordinates are text, not numbers. A caller needing numbers must parse them and handle a
     * null or malformed value.
     */
    private String latitude;
    private String longitude;

    /**
     * Getters return exactly what was set, with no trimming or validation.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public String getStreetno() {
        return streetno;
    }

    public void setStreetno(String streetno) {
        this.streetno = streetno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
