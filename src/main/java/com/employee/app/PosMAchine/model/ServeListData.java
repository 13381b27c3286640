/*
 * Entry of the served-services list kept on the application object; the app reads no field of
 * it.
 */
package com.employee.app.PosMAchine.model;

public class ServeListData {
}
