/*
 * Response of getQrResponse: a success flag, which is null when absent because it is a Boolean,
 * and the QR data.
 */
package com.employee.app.PosMAchine.model;

public class QrSuccess_response {

    private Boolean success;
    private Qr_Response data;

    public Boolean getSuccess() {
        return success;
    }

    public Qr_Response getData() {
        return data;
    }

    public void setData(Qr_Response data) {
        this.data = data;
    }
}
