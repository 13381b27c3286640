/*
 * An employee of a job-history appointment or review; no caller reads its fields yet.
 */
package com.employee.app.models.job_history;

public class EmployeeData {
}
