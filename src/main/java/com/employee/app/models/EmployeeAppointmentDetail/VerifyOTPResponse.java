/*
 * Reply of verifyOtp, notMyAppointmnt and removeAppointment; no caller reads its content yet.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class VerifyOTPResponse {
}
