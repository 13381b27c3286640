/*
 * Serializable pair of an otp string and an appointment id; setOtp_toverify and setAppointmentid
 * fill the fields that getOtp and getAppointmentid return, with no checks.
 */
package com.employee.app.PosMAchine.otpVerify;

import java.io.Serializable;

public class Send_Otp_checkout  implements Serializable {
    private String otp;
    private String appointmentId;

    public String getOtp() {
        return otp;
    }

    public void setOtp_toverify(String otp) {
        this.otp = otp;
    }

    public String getAppointmentid() {
        return appointmentId;
    }

    public void setAppointmentid(String appointmentid) {
        this.appointmentId = appointmentid;
    }
}
