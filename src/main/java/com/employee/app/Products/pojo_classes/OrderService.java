/*
 * One service line of a past order; the app reads no field of it.
 */
package com.employee.app.Products.pojo_classes;

public class OrderService {
}
