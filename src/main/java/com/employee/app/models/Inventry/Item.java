/*
 * An item of a reorder: the product category and the quantity received.
 */
package com.employee.app.models.Inventry;

public class Item {
    private String productCategoryName;
    private int recieveQuantity;

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public int getRecieveQuantity() {
        return recieveQuantity;
    }
}
