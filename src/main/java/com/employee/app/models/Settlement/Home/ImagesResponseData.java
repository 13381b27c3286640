/*
 * Response of getHomeImages: a success flag and the appointment's state.
 */
package com.employee.app.models.Settlement.Home;

public class ImagesResponseData {
    private boolean success;
    private HomeAppointmentData data;

    public boolean isSuccess() {
        return success;
    }

    public HomeAppointmentData getData() {
        return data;
    }
}
