/*
 * One category of a department (a tab of ServiceSpecificActivity): its services and its packages.
 * The service list starts empty because new categories are filled by adding to it.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.ArrayList;
import java.util.List;

public class Category {
    private String name;
    private List<Service> services = new ArrayList<>();
    private List<ServicePackage> packages;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<ServicePackage> getPackages() {
        return packages;
    }
}
