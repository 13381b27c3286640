/*
 * Request body of vitalDetail: parlor, month and year.
 */
package com.employee.app.models.Vital;

public class Vital_Post {
    private String pId;
    private int month;
    private int year;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
