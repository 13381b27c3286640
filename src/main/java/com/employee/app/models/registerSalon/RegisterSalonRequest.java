/*
 * Request body of registerSalon. No code builds one yet, so it has no fields.
 */
package com.employee.app.models.registerSalon;

public class RegisterSalonRequest {
}
