/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.employee.app.models.SalonPerformance;

public class Customers {

}
