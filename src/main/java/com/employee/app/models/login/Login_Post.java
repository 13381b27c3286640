/*
 * Request body of checkUser; no caller builds one yet.
 */
package com.employee.app.models.login;

public class Login_Post {
}
