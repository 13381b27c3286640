/*
 * Body of the attendance report call. No screen sends it yet, so it carries nothing.
 */
package com.employee.app.models.Attendance;

public class Attendance_Post {
}
