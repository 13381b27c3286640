/*
 * One product of a product order as sent in createAppointment: id, name, image and quantity.
 */
package com.employee.app.Products.pojo_classes;

public class Product {
    private String productId;
    private String name;
    private String imageUrl;
    private int quantity;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
