/*
 * Response of sendUploadRequest. No code reads it yet, so it has no fields.
 */
package com.employee.app.models.Upload;

public class UploadResponse {
}
