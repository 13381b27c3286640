/*
 * Reply of initEPayLaterPayment: success flag and the checksum and encrypted data for
 * ePayLater.
 */
package com.employee.app.Products.pojo_classes;

public class InitEpayLaterResponse {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /** ePayLater checksum and encrypted payload. */
    public static class Data {
        private String checksum;
        private String encdata;

        public String getChecksum() {
            return checksum;
        }

        public String getEncdata() {
            return encdata;
        }
    }
}
