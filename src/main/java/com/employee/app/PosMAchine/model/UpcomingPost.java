/*
 * Request body for salonappointments: the parlor whose upcoming appointments are wanted.
 */
package com.employee.app.PosMAchine.model;

public class UpcomingPost {
    private String parlorId;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }
}
