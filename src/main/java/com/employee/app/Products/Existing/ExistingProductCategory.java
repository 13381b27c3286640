/*
 * One category of the employee's existing product inventory: its name and the products in it.
 */
package com.employee.app.Products.Existing;

import com.employee.app.Products.pojo_classes.ProductListData;
import java.util.ArrayList;

public class ExistingProductCategory {
    private String categoryName;
    private ArrayList<ProductListData> items;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<ProductListData> getItems() {
        return items;
    }
}
