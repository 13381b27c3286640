/*
 * Request body of postComment: a comment by a user on a portfolio post.
 */
package com.employee.app.models.PortfolioApp;

public class PostComent {
    private String postId;
    private String userId;
    private String comment;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
