/*
 * One picture slot of a home-service appointment: its name and the uploaded image's URL (empty
 * until uploaded).
 */
package com.employee.app.models.Settlement.Home;

public class ImagesData {
    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
