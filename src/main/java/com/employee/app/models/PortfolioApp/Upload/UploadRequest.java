/*
 * Request body of sendUploadRequest (publishing a portfolio post): the artist, the picked images
 * with the cover among them, the chosen tag ids and the collection.
 */
package com.employee.app.models.PortfolioApp.Upload;

import java.util.List;

public class UploadRequest {
    private String artistId;
    private List<String> images;
    private String coverImage;
    private List<String> tagIds;
    private String collectionId;

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
