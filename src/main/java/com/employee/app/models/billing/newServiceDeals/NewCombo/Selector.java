/*
 * One part of a combo. type "service"/"category" offers services (each with brands and products);
 * "subCategory" offers brands first (each with products, each with services).
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

import java.util.List;

public class Selector {

    private String type;
    private String serviceTitle;
    private String description;
    private boolean showToUser;
    private List<Service_> services;
    private List<Brand> brands;

    public String getType() {
        return type;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShowToUser() {
        return showToUser;
    }

    public List<Service_> getServices() {
        return services;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
