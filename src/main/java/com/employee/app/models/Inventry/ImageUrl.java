/*
 * An image (bill or receipt) of a reorder.
 */
package com.employee.app.models.Inventry;

public class ImageUrl {
    private String image;

    public String getImage() {
        return image;
    }
}
