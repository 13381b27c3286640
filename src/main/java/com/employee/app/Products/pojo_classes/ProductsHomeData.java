/*
 * One section of the product home screen; type says which (carousel, category, brand or combo).
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;

public class ProductsHomeData {
    private String type;
    private String title;
    private String subtitle;
    private ArrayList<BannerImages> images;
    private ArrayList<ProductCategories> categories;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ArrayList<BannerImages> getImages() {
        return images;
    }

    public ArrayList<ProductCategories> getCategories() {
        return categories;
    }
}
