/*
 * Wraps one artist id. It is set only in the constructor, and the class has no setter.
 */
package com.employee.app.models.PortfolioApp.Profile;

public class Request {
    private String artistId;

    public Request(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistId() {
        return artistId;
    }
}
