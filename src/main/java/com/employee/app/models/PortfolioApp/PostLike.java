/*
 * Request body of postLike: a like of a portfolio post by an artist, with the liker's name.
 */
package com.employee.app.models.PortfolioApp;

public class PostLike {
    private String postId;
    private String artistId;
    private String name;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
