/*
 * Answer of the billing login call (billing/login). No screen reads it yet.
 */
package com.employee.app.models.billing;

public class LoginBillingResponse {
}
