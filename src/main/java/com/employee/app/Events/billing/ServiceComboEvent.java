/*
 * EventBus event with a combo chosen in a combo sheet: its deal, name, type, price and menu price
 * (before tax), description, cart key and the services it is made of.
 */
package com.employee.app.Events.billing;

import com.employee.app.billingUserCart.PackageService;
import java.util.List;

/**
 * Plain holder filled through setters; it validates nothing, and any field left unset reads null
 * or 0.
 */
public class ServiceComboEvent {

    /**
     * dealId (int) and service_deal_id (String) are kept apart; neither setter touches the other
     * field.
     */
    private int dealId;
    private String service_deal_id;
    private String service_name;
    private int service_code;
    private String type;
    /**
     * Prices are ints, so only whole amounts can be carried.
     */
    private int price;
    private int menu_price;
    private String description;
    /**
     * Carried as given for the cart; this class neither builds nor checks it.
     */
    private String primary_key;
    /**
     * Services making up the combo, kept by reference: the setter stores the caller's list and the
     * getter hands back that same list, so changes on either side show through the event.
     */
    private List<PackageService> package_services_list;

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public String getService_deal_id() {
        return service_deal_id;
    }

    public void setService_deal_id(String service_deal_id) {
        this.service_deal_id = service_deal_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getService_code() {
        return service_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMenu_price() {
        return menu_price;
    }

    public void setMenu_price(int menu_price) {
        this.menu_price = menu_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public List<PackageService> getPackage_services_list() {
        return package_services_list;
    }

    public void setPackage_services_list(List<PackageService> package_services_list) {
        this.package_services_list = package_services_list;
    }
}
