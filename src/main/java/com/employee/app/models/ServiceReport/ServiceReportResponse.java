/*
 * Response of serviceReport. No code reads it yet, so it has no fields.
 */
package com.employee.app.models.ServiceReport;

public class ServiceReportResponse {
}
