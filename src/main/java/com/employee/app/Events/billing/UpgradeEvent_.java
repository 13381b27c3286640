/*
 * EventBus event with a combo chosen in a combo sheet opened as a pop-up (same fields as
 * ServiceComboEvent).
 */
package com.employee.app.Events.billing;

import com.employee.app.billingUserCart.PackageService;
import java.util.List;

/**
 * Carries the same values as ServiceComboEvent except service_code, which it has no field for; the
 * class exposes setters only, each storing its argument as given.
 */
public class UpgradeEvent_ {

    private int dealId;
    private String service_deal_id;
    private String service_name;
    private String type;
    /**
     * int prices: unset ones read 0.
     */
    private int price;
    private int menu_price;
    private String description;
    private String primary_key;
    private List<PackageService> package_services_list;

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setService_deal_id(String service_deal_id) {
        this.service_deal_id = service_deal_id;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setMenu_price(int menu_price) {
        this.menu_price = menu_price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change what the
     * event carries.
     */
    public void setPackage_services_list(List<PackageService> package_services_list) {
        this.package_services_list = package_services_list;
    }
}
