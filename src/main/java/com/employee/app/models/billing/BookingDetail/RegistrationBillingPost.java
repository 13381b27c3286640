/*
 * Body of billing/createUser. No screen sends it yet, so it carries nothing.
 */
package com.employee.app.models.billing.BookingDetail;

public class RegistrationBillingPost {
}
