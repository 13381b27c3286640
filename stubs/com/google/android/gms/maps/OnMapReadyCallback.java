/*
 * Stand-in for Play services' OnMapReadyCallback: told when a map fragment's GoogleMap can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
