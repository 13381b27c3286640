/*
 * Reply of createAppointment: success flag and the created appointment.
 */
package com.employee.app.Products.pojo_classes;

public class AppointmentDetailResponse {
    private boolean success;
    private AppointmentDetailDataResponse data;

    public boolean isSuccess() {
        return success;
    }

    public AppointmentDetailDataResponse getData() {
        return data;
    }
}
