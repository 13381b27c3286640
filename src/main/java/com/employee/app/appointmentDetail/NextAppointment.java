/*
 * The employee's next appointment as sent with an appointment's details. No screen reads it yet.
 */
package com.employee.app.appointmentDetail;

public class NextAppointment {
}
