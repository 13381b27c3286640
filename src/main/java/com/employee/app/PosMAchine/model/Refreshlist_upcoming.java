/*
 * Entry of the refresh list carried by UserDetailPost; the app reads no field of it.
 */
package com.employee.app.PosMAchine.model;

public class Refreshlist_upcoming {
}
