/*
 * EventBus event asking the service screen to add one service whose brand, product and price were
 * already chosen. Prices are before tax.
 */
package com.employee.app.Events.billing;

/**
 * Mutable carrier with no checks: every field keeps its Java default (null or 0) until its setter
 * runs, so a subscriber reads 0 prices or null ids for anything the poster left unset.
 */
public class AddServiceEvent {

    private String name;
    private String service_id;
    private String service_deal_id;
    private String categoryId;
    /**
     * Unlike the string ids around it, service_code and price_id are ints, so an unset one reads 0
     * rather than null.
     */
    private int service_code;
    private int price_id;
    private String brand_id;
    private String product_id;
    /**
     * Free text; this class does not limit its values.
     */
    private String type;
    /**
     * price and menu_price are separate ints; neither is derived from the other here, so the
     * poster must set both.
     */
    private int price;
    private int menu_price;
    private String description;
    /**
     * Passed through untouched; nothing in this class builds or compares it.
     */
    private String primary_key;

    /**
     * Getters return the stored references directly and setters store them as given, with no
     * copying or trimming.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_deal_id() {
        return service_deal_id;
    }

    public void setService_deal_id(String service_deal_id) {
        this.service_deal_id = service_deal_id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getService_code() {
        return service_code;
    }

    public void setService_code(int service_code) {
        this.service_code = service_code;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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
}
