/*
 * Paytm transaction status reply (STATUS such as TXN_SUCCESS, TXN_FAILURE or PENDING, and
 * RESPMSG), read by the QR payment screen.
 */
package com.employee.app.PosMAchine.otpVerify;

public class Transa_Response {
    private String STATUS;
    private String RESPMSG;

    public String getSTATUS() {
        return STATUS;
    }

    public String getRESPMSG() {
        return RESPMSG;
    }
}
