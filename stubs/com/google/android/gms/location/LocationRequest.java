/*
 * Stand-in for Play services' LocationRequest: how often and how accurately the app wants
 * location updates.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60 * 60 * 1000;
    /** The shortest time between updates; -1 until set, meaning a sixth of the interval. */
    private long fastestInterval = -1;
    private int priority = 102;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long getFastestInterval() {
        return fastestInterval >= 0 ? fastestInterval : interval / 6;
    }

    int getPriority() {
        return priority;
    }
}
