/*
 * Request body for captureAppointment and closeAppointment (billing/changeStatus): appointment,
 * payment method and status, with client details and the Paytm POS response when present.
 */
package com.employee.app.PosMAchine.model;

/**
 * Write-only body: it has setters but no getters. Any field whose setter is not called keeps its
 * default, which is 0 for the ints and null for the strings.
 */
public class BookAndCapturePost {
    private String appointmentId;
    private String userId;
    /**
     * CheckoutActivity.pay sends 1 for cash or 2 for card. It always sends paynow 1 and status 1.
     */
    private int paymentMethod;
    private int paynow;
    /**
     * Whole units only. CheckoutActivity passes (int) of an amount it has already rounded up: a
     * payable of 499.2 becomes 500.0 and then 500.
     */
    private int amount;
    private int status;
    private String cancelReason;
    /**
     * CheckoutActivity sets clientname and gender only for a new user. For a known user both stay
     * null.
     */
    private String clientname;
    private String gender;
    private String paytmPosResponse;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaynow(int paynow) {
        this.paynow = paynow;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPaytmPosResponse(String paytmPosResponse) {
        this.paytmPosResponse = paytmPosResponse;
    }
}
