/*
 * One service category of the POS catalogue: name, image and its services.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

/**
 * Sits between ServiceGenderData.categories and its services. SpinAdapter shows getName for each
 * entry. image can be set but has no getter here.
 */
public class ServiceResCategory {
    private String name;
    private String image;
    private ArrayList<ServiceListData> services;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, null until set.
     */
    public ArrayList<ServiceListData> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceListData> services) {
        this.services = services;
    }
}
