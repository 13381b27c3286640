/*
 * A portfolio post in detail: images, description, collection, artist, tags, comments and whether
 * the viewer liked it.
 */
package com.employee.app.models.PortfolioApp.postDetail;

import com.employee.app.models.PortfolioApp.Profile.Tag;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries one portfolio post's detail as read-only fields with getters only; nothing here assigns
 * them, so each stays null or false until filled from outside.
 */
public class PostDetailData {
    /**
     * Images are an array while tags and comments are lists; each getter hands back the same
     * object, not a copy.
     */
    private String[] images;
    private String postDescription;
    private String collectionName;
    private String artistName;
    private List<Tag> tags;
    private ArrayList<Comment> comments;
    /**
     * False both when the viewer has not liked the post and when the value was never set.
     */
    private boolean likedStatus;

    public String[] getImages() {
        return images;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getArtistName() {
        return artistName;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public boolean isLikedStatus() {
        return likedStatus;
    }
}
