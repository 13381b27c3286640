/*
 * One line of the payment breakup sent with an appointment's details. No screen reads it yet.
 */
package com.employee.app.appointmentDetail;

public class PaymentBreakup {
}
