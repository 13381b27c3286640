/*
 * Base of answers that carry their own status fields; it adds none itself.
 */
package com.employee.app.models;

public class StatusModel {
}
