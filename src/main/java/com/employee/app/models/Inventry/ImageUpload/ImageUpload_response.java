/*
 * Reply of imageUpdoad; no caller reads it yet.
 */
package com.employee.app.models.Inventry.ImageUpload;

public class ImageUpload_response {
}
