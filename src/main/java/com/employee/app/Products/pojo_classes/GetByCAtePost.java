/*
 * Request body for productListByCategory: a category id or a brand id.
 */
package com.employee.app.Products.pojo_classes;

public class GetByCAtePost {
    private String categoryId;
    private String brandId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
