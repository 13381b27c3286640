/*
 * Holds one banner's image URL and the onClick string that goes with it. Both fields stay null
 * until their setters run, and nothing here checks them.
 */
package com.employee.app.Products.pojo_classes;

public class BannerImages {
    private String imageUrl;
    private String onClick;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }
}
