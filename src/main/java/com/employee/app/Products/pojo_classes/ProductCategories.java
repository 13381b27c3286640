/*
 * One tile of a product home section: a category, brand or combo with its name, image and offer
 * text.
 */
package com.employee.app.Products.pojo_classes;

public class ProductCategories {
    private String categoryId;
    private String brandId;
    private String comboId;
    private String name;
    private String imageUrl;
    private String offerText;

    public String getCategoryId() {
        return categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getComboId() {
        return comboId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferText() {
        return offerText;
    }
}
