/*
 * Paytm transaction status query (MID, ORDERID, CHECKSUMHASH), sent as one JSON string.
 */
package com.employee.app.PosMAchine.otpVerify;

public class Verify_Transaction {
    private String MID;
    private String ORDERID;
    private String CHECKSUMHASH;

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public void setCHECKSUMHASH(String CHECKSUMHASH) {
        this.CHECKSUMHASH = CHECKSUMHASH;
    }
}
