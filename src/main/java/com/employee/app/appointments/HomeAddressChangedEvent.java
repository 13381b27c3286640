/*
 * EventBus message for a chosen address. The three-string constructor, used after a Places lookup,
 * carries the name and coordinates as text and leaves the flag false. The boolean constructor
 * leaves all three strings null.
 */
package com.employee.app.appointments;

public class HomeAddressChangedEvent {

    private String myLocation,lat,longi;
    private boolean isMyLocation;


    public HomeAddressChangedEvent() {
    }

    public boolean isMyLocation() {
        return isMyLocation;
    }

    public HomeAddressChangedEvent(boolean isMyLocation) {
        this.isMyLocation = isMyLocation;
    }

    public HomeAddressChangedEvent(String myLocation, String lat, String longi) {
        this.myLocation = myLocation;
        this.lat = lat;
        this.longi = longi;
    }

    public String getMyLocation() {
        return myLocation;
    }

    public String getLat() {
        return lat;
    }

    public String getLongi() {
        return longi;
    }
}
