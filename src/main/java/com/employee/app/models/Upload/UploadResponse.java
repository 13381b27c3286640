/*
 * Response of sendUploadRequest. PublishActivity reads only its HTTP status, so it has no fields.
 */
package com.employee.app.models.Upload;

public class UploadResponse {
}
