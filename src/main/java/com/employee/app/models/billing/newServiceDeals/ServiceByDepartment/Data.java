/*
 * The categories of one department with its discount slabs. The category list starts empty so that
 * ServiceSpecificActivity can build a filtered copy (deal_data) by adding to it.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.ArrayList;
import java.util.List;

public class Data {
    private List<Category> categories = new ArrayList<>();
    private Slabs slabs;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public Slabs getSlabs() {
        return slabs;
    }

    public void setSlabs(Slabs slabs) {
        this.slabs = slabs;
    }
}
