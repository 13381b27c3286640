/*
 * Holds a product's title, price text and image as public fields.
 */
package com.employee.app.Products.pojo_classes;

import android.graphics.drawable.Drawable;

public class ShopProduct {
    public String title;
    public String price;
    public int image;
    public Drawable imageDrw;
}
