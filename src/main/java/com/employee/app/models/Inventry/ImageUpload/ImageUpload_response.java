/*
 * Reply of imageUpdoad: whether the picture was attached to the re-order.
 */
package com.employee.app.models.Inventry.ImageUpload;

public class ImageUpload_response {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
