/*
 * Request body holding a single parlor id, which is null until set.
 */
package com.employee.app.models.salonsSupportReport;

public class SupportPost {

    private String parlorId;

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }
}
