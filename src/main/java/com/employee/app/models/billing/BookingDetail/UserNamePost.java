/*
 * Holds a parlorId and a substring as two independent strings with plain accessors, and neither is
 * checked, so null or empty values are kept as they are.
 */
package com.employee.app.models.billing.BookingDetail;

public class UserNamePost {
    private String parlorId;
    private String substring;

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public String getSubstring() {
        return substring;
    }

    public void setSubstring(String substring) {
        this.substring = substring;
    }
}
