/*
 * One origin-destination pair of a distance row: its distance and travel time.
 */
package com.employee.app.models.Appointment;

public class DistanceItems {

    private Distance distance;
    private Duration duration;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }
}
