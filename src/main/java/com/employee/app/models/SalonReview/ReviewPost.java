/*
 * Bundles an employee id, a parlor id and a page number, with getters and setters that store and
 * return them as given.
 */
package com.employee.app.models.SalonReview;

public class ReviewPost {

    private String employeeId;
    private String parlorId;
    /**
     * Defaults to 0 when never set.
     */
    private int page;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
