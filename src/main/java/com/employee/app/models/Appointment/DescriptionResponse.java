/*
 * Answer of getServiceDescriptionById: titled paragraphs describing a service.
 */
package com.employee.app.models.Appointment;

import java.util.List;

public class DescriptionResponse {

    private boolean success;
    private List<DescriptionResponseData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DescriptionResponseData> getData() {
        return data;
    }
}
