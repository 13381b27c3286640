/*
 * The tags and collections an artist can give an upload (payload of TagsCollectionResponseModel).
 */
package com.employee.app.models.PortfolioApp.Upload.TagsCollection;

import java.util.List;

public class Data {
    private List<Tags> tags;
    private List<Collection> collection;

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public List<Collection> getCollection() {
        return collection;
    }

    public void setCollection(List<Collection> collection) {
        this.collection = collection;
    }
}
