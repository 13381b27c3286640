/*
 * Answer of billing/createUser. No screen reads it yet.
 */
package com.employee.app.models.billing.BookingDetail;

public class RegistrationBillingResponse {
}
