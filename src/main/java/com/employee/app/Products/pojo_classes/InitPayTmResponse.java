/*
 * Reply of initPaytmPayment: success flag and the Paytm order parameters.
 */
package com.employee.app.Products.pojo_classes;

/**
 * Reply with no setters; its fields are filled only when the reply is parsed.
 */
public class InitPayTmResponse {
    private boolean success;
    /**
     * Null when the reply carries no data object, so check it before calling getData().
     */
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /** Paytm order parameters, named as the Paytm SDK expects them. */
    public static class Data {
        /**
         * The fields keep the exact upper-case names of the reply keys, and each getter repeats
         * that spelling.
         */
        private String MID;
        private String ORDER_ID;
        private String CUST_ID;
        private String INDUSTRY_TYPE_ID;
        private String CHANNEL_ID;
        /**
         * Kept as a String, so the amount passes on exactly as received, with no floating-point
         * rounding.
         */
        private String TXN_AMOUNT;
        private String WEBSITE;
        private String CALLBACK_URL;
        private String EMAIL;
        private String MOBILE_NO;
        /**
         * Returned unchanged; this class neither computes nor checks it.
         */
        private String CHECKSUMHASH;

        public String getMID() {
            return MID;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public String getCUST_ID() {
            return CUST_ID;
        }

        public String getINDUSTRY_TYPE_ID() {
            return INDUSTRY_TYPE_ID;
        }

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public String getTXN_AMOUNT() {
            return TXN_AMOUNT;
        }

        public String getWEBSITE() {
            return WEBSITE;
        }

        public String getCALLBACK_URL() {
            return CALLBACK_URL;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public String getCHECKSUMHASH() {
            return CHECKSUMHASH;
        }
    }
}
