/*
 * One item of the portfolio home feed: a post with its artist, collection, tags, likes and rating.
 * The type tells a post (0) from the loading row (1) that the feed adapter appends.
 */
package com.employee.app.models.PortfolioApp.HomeScreen;

import com.employee.app.models.PortfolioApp.Profile.Tag;
import java.util.List;

public class Data {
    private int type;
    private String _id;
    private String name;
    private String artistName;
    private String artistPic;
    private String coverImage;
    private String location;
    private Collec collec;
    private List<Tag> tags;
    private int portfolioLikes;
    private double portfolioRating;
    private boolean likedPosts;

    public Data(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getArtistPic() {
        return artistPic;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getLocation() {
        return location;
    }

    public Collec getCollec() {
        return collec;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public int getPortfolioLikes() {
        return portfolioLikes;
    }

    public double getPortfolioRating() {
        return portfolioRating;
    }

    public boolean isLikedPosts() {
        return likedPosts;
    }
}
