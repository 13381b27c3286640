/*
 * Declares an empty public class with no fields or methods.
 */
package com.employee.app.HomePage.attandance;

public class PostAttandance_$$ExternalSynthetic0 {
}
