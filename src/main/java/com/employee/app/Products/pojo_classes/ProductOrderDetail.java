/*
 * Declares an empty class; only the implicit no-argument constructor exists.
 */
package com.employee.app.Products.pojo_classes;

public class ProductOrderDetail {
}
