/*
 * Request body of sendUploadRequest (a portfolio upload). No code builds one yet, so it has no
 * fields.
 */
package com.employee.app.models.PortfolioApp.Upload;

public class UploadRequest {
}
