/*
 * Stand-in for Play services' BitmapDescriptor: the image of a marker, here the drawable
 * resource it comes from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
