/*
 * Request body of imageUpdoad: attaches an uploaded bill picture (its URL) to a re-order.
 */
package com.employee.app.models.Inventry.ImageUpload;

public class Image_post {
    private String reorderId;
    private String image;

    public void setReorderId(String reorderId) {
        this.reorderId = reorderId;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
