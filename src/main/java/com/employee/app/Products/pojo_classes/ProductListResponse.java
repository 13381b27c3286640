/*
 * Reply of productListByCategory: the products of the category or brand.
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;

public class ProductListResponse {
    private ArrayList<ProductListData> data;

    public ArrayList<ProductListData> getData() {
        return data;
    }
}
