/*
 * Response of registerSalon. No code reads it yet, so it has no fields.
 */
package com.employee.app.models.registerSalon;

public class RegisterSalonResponse {
}
