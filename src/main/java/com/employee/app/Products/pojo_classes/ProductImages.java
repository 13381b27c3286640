/*
 * One image of a product.
 */
package com.employee.app.Products.pojo_classes;

public class ProductImages {
    private String url;

    public String getUrl() {
        return url;
    }
}
