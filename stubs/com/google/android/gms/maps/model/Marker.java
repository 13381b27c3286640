/*
 * Stand-in for Play services' Marker: a marker placed on a GoogleMap, holding the options it was
 * added with and its icon.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
