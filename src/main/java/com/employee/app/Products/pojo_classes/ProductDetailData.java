/*
 * Details of one product: name, prices, pack size, sizes, discount text, stock, description and
 * images.
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;

/**
 * All fields have getters and no setters, so no method of this class changes them; the values are
 * whatever the object was built with.
 */
public class ProductDetailData {
    private String name;
    private double price;
    private double menuPrice;
    private int oneUnitQuantity;
    /**
     * All sizes arrive as one String, not a list, and are returned as received.
     */
    private String sizes;
    private String discountText;
    private boolean inStock;
    private String description;
    private ArrayList<ProductImages> images;

    public String getName() {
        return name;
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

    public String getSizes() {
        return sizes;
    }

    public String getDiscountText() {
        return discountText;
    }

    public boolean isInStock() {
        return inStock;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the list this object holds, not a copy, so a caller's changes show here too; it is
     * null if no images were ever filled in.
     */
    public ArrayList<ProductImages> getImages() {
        return images;
    }
}
