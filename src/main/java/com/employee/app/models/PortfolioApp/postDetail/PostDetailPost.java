/*
 * Request body of getPostDetail: the post and the viewing artist.
 */
package com.employee.app.models.PortfolioApp.postDetail;

public class PostDetailPost {
    private String postId;
    private String artistId;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }
}
