/*
 * One portfolio collection an upload can be filed under, with its selection state in the list.
 */
package com.employee.app.models.PortfolioApp.Upload.TagsCollection;

public class Collection {
    private String id;
    private String collName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCollName() {
        return collName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
