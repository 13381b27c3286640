/*
 * A service of a booked appointment; the app reads no field of it.
 */
package com.employee.app.Products.pojo_classes;

public class Services {
}
