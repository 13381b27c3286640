/*
 * Response of getTagsCollections: a success flag and the tags and collections.
 */
package com.employee.app.models.PortfolioApp.Upload.TagsCollection;

public class TagsCollectionResponseModel {
    private boolean success;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
