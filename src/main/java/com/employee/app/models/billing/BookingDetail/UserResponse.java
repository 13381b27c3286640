/*
 * Answer of billing/user. No screen reads it yet.
 */
package com.employee.app.models.billing.BookingDetail;

public class UserResponse {
}
