/*
 * Carries employeeId, role and parlorId as public string fields, with no accessors.
 */
package com.employee.app.models;

public class NotificationPost {

    public String employeeId;

    public String role;

    public String parlorId;

}
