/*
 * EventBus message holding one flag; SearchAreaActivity posts it with true when the
 * current-location row is tapped.
 */
package com.employee.app.appointments;

public class CurrentEvent {

    private boolean isMyLocation;

    public CurrentEvent() {
    }

    public boolean isMyLocation() {
        return isMyLocation;
    }

    public CurrentEvent(boolean isMyLocation) {
        this.isMyLocation = isMyLocation;
    }
}
