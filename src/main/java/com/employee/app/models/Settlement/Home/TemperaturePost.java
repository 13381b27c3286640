/*
 * Request body of addTemprature. No code builds one yet, so it has no fields.
 */
package com.employee.app.models.Settlement.Home;

public class TemperaturePost {
}
