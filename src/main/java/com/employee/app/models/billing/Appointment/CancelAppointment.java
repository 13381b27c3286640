/*
 * Body of notifyNotMyAppointment / removeAndReallotAppointment. No screen sends it yet, so it
 * carries nothing.
 */
package com.employee.app.models.billing.Appointment;

public class CancelAppointment {
}
