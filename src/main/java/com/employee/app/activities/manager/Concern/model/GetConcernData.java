/*
 * One concern group (a category with its concerns). select is local: whether the group's card is
 * expanded on screen.
 */
package com.employee.app.activities.manager.Concern.model;

import java.util.ArrayList;

public class GetConcernData {

    private String concernGroupId;
    private String categoryName;
    private ArrayList<ConcernData> concern;
    private boolean select;

    public String getConcernGroupId() {
        return concernGroupId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<ConcernData> getConcern() {
        return concern;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
