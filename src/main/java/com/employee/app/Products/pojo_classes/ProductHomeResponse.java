/*
 * Reply of productPage (and homeServiceDeclaration): success flag and the sections of the
 * product home screen.
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;

public class ProductHomeResponse {
    private boolean success;
    private ArrayList<ProductsHomeData> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ProductsHomeData> getData() {
        return data;
    }
}
