/*
 * One post (project) on an artist's portfolio profile: images, description, collection, tags,
 * likes and whether the viewer liked it.
 */
package com.employee.app.models.PortfolioApp.Profile;

import java.util.List;

public class Project {
    private String id;
    private List<String> images;
    private String postDescription;
    private String collectionName;
    private String artistName;
    private List<Tag> tags;
    private String totalLikes;
    private boolean likedStatus;

    public String getId() {
        return id;
    }

    public List<String> getImages() {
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

    public String getTotalLikes() {
        return totalLikes;
    }

    public boolean getLikedStatus() {
        return likedStatus;
    }
}
