/*
 * One product of a product list: id, name, image, prices, pack size, offer text, stock and the
 * quantity chosen on the screen.
 */
package com.employee.app.Products.pojo_classes;

/**
 * The server fields are read-only here. Only quantity and added have setters, so they are the two
 * values the app itself changes on a list item.
 */
public class ProductListData {
    private String productId;
    private String name;
    private String imageUrl;
    private double price;
    private double menuPrice;
    private int oneUnitQuantity;
    private String offerText;
    private boolean inStock;
    /**
     * This starts at 0 unless the incoming data supplies it, and the screen overwrites it through
     * setQuantity.
     */
    private int quantity;
    /**
     * This is false on a new object, and setAdded is the only method that changes it.
     */
    private boolean added;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getMenuPrice() {
        return menuPrice;
    }

    public int getOneUnitQuantity() {
        return oneUnitQuantity;
    }

    public String getOfferText() {
        return offerText;
    }

    public boolean isInStock() {
        return inStock;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
