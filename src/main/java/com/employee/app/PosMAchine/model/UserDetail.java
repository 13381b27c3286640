/*
 * The user object of the POS booking reply; the app reads no field of it.
 */
package com.employee.app.PosMAchine.model;

public class UserDetail {
}
