/*
 * One item of the product/service cart: a product, service, deal, membership or subscription
 * with its ids, prices, quantity and flags.
 */
package com.employee.app.Products.pojo_classes;

/**
 * These fields have getters only, so they keep whatever the object was built with: service_id,
 * service_deal_id, dealId, service_code, flashPrice and remainingTotalQuantity, and the
 * flashService, free_service, membership, myMembershipFreeService and remainingService flags.
 */
public class UserServices {
    /**
     * type is a free String, and no method here limits it to particular values.
     */
    private String type;
    /**
     * primary_key is separate from the product, service and deal ids, and none of them is checked
     * for uniqueness here.
     */
    private String primary_key;
    private String product_id;
    private String service_id;
    private String service_deal_id;
    /**
     * dealId is an int while service_deal_id is a String. They are independent fields with no
     * conversion between them.
     */
    private int dealId;
    private int service_code;
    private int subscriptionId;
    private String name;
    private String description;
    private String imageUrl;
    /**
     * Three prices sit side by side. price and menu_price have setters, while flashPrice is
     * read-only. All default to 0.0, and no method here chooses which one applies.
     */
    private double price;
    private double menu_price;
    private double flashPrice;
    /**
     * quantity is a plain int with no bounds check, so setQuantity accepts zero or negative values
     * as given.
     */
    private int quantity;
    /**
     * This is separate from quantity and read-only here, and nothing in this class compares the
     * two.
     */
    private int remainingTotalQuantity;
    /**
     * The warning text and its show flag are set independently. The text can be present while
     * hidden, or the flag can be set while the text is still null.
     */
    private String quantityWarningText;
    private boolean showQuantityWarningText;
    private boolean flashService;
    private boolean free_service;
    private boolean membership;
    private boolean myMembershipFreeService;
    private boolean remainingService;
    /**
     * Unlike membership, subscription is settable. It is independent of subscriptionId, so setting
     * one leaves the other unchanged.
     */
    private boolean subscription;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_deal_id() {
        return service_deal_id;
    }

    public int getDealId() {
        return dealId;
    }

    public int getService_code() {
        return service_code;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMenu_price() {
        return menu_price;
    }

    public void setMenu_price(double menu_price) {
        this.menu_price = menu_price;
    }

    public double getFlashPrice() {
        return flashPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRemainingTotalQuantity() {
        return remainingTotalQuantity;
    }

    public String getQuantityWarningText() {
        return quantityWarningText;
    }

    public void setQuantityWarningText(String quantityWarningText) {
        this.quantityWarningText = quantityWarningText;
    }

    public boolean isShowQuantityWarningText() {
        return showQuantityWarningText;
    }

    public void setShowQuantityWarningText(boolean showQuantityWarningText) {
        this.showQuantityWarningText = showQuantityWarningText;
    }

    public boolean isFlashService() {
        return flashService;
    }

    public boolean isFree_service() {
        return free_service;
    }

    public boolean isMembership() {
        return membership;
    }

    public boolean isMyMembershipFreeService() {
        return myMembershipFreeService;
    }

    public boolean isRemainingService() {
        return remainingService;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }
}
