/*
 * Service catalogue for one gender from salonServiceForPaytmApp: its categories with services.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class ServiceGenderData {
    private ArrayList<ServiceResCategory> categories;

    public ArrayList<ServiceResCategory> getCategories() {
        return categories;
    }
}
