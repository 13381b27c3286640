/*
 * Response of getData(Request): a success flag and the artist's portfolio profile.
 */
package com.employee.app.models.PortfolioApp.Profile;

public class Response {
    private boolean success;
    private ProfileData data;

    public boolean getSuccess() {
        return success;
    }

    public ProfileData getData() {
        return data;
    }
}
