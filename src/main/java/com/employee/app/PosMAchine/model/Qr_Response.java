/*
 * Paytm QR payment data: merchant id, order id, checksum and the QR image as Base64 text.
 */
package com.employee.app.PosMAchine.model;

public class Qr_Response {
    private String mid;
    private String orderId;
    private String checksumhash;
    private String image;

    public String getmid() {
        return mid;
    }

    public String getorderId() {
        return orderId;
    }

    public String getChecksumhash() {
        return checksumhash;
    }

    public String getImage() {
        return image;
    }
}
