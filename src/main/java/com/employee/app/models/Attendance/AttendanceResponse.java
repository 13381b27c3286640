/*
 * Answer of the attendance report call. No screen reads it yet.
 */
package com.employee.app.models.Attendance;

public class AttendanceResponse {
}
