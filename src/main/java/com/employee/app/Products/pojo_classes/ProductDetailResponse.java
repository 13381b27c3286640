/*
 * Reply of productDetailById: success flag and the product.
 */
package com.employee.app.Products.pojo_classes;

public class ProductDetailResponse {
    private boolean success;
    private ProductDetailData data;

    public boolean isSuccess() {
        return success;
    }

    public ProductDetailData getData() {
        return data;
    }
}
