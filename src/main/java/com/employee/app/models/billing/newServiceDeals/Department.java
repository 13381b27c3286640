/*
 * One department of a salon's menu (hair, skin, ...) for one gender: its name and picture, its
 * category names, and its services grouped by category.
 */
package com.employee.app.models.billing.newServiceDeals;

import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Category;
import java.util.List;

public class Department {

    private String departmentId;
    private String name;
    private String image;
    private List<Category> categories;
    private List<Category> services;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Category> getServices() {
        return services;
    }
}
