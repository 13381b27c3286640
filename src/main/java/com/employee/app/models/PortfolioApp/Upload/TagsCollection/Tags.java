/*
 * One tag an artist can give a portfolio upload. It is also a chip of the ChipsInputLayout on the
 * publish screen: the chip's id is the tag id and its title the tag name.
 */
package com.employee.app.models.PortfolioApp.Upload.TagsCollection;

import com.tylersuehr.chips.data.Chip;

public class Tags extends Chip {
    private String id;
    private String tagName;
    private boolean selected;

    public Tags(String tagName, String id) {
        this.tagName = tagName;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
