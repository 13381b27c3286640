/*
 * The employee's existing product inventory, grouped by category.
 */
package com.employee.app.Products.Existing;

import java.util.ArrayList;

public class ExistingProductMAin {
    private ArrayList<ExistingProductCategory> productList;

    public ArrayList<ExistingProductCategory> getProductList() {
        return productList;
    }
}
