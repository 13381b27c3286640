/*
 * Request body of getMonthlySettlement: parlor and date.
 */
package com.employee.app.models.Settlement.Monthly;

public class Monthly_post {
    private String parlorId;
    private String date;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
