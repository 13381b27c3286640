/*
 * Request body of imageUpdoad; no caller builds one yet.
 */
package com.employee.app.models.Inventry.ImageUpload;

public class Image_post {
}
