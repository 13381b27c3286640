/*
 * Answer of billing/userName. No screen reads it yet.
 */
package com.employee.app.models.billing.BookingDetail;

public class UserResponseName {
}
