/*
 * Body of the billing login call (billing/login). No screen sends it yet, so it carries nothing.
 */
package com.employee.app.models.billing;

public class LoginBillingPost {
}
