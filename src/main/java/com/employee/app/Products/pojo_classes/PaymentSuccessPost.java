/*
 * Request body for captureProductOrder and captureCodAppointment: the paid appointment or
 * order, amount, payment method and gateway payment id.
 */
package com.employee.app.Products.pojo_classes;

/**
 * One body serves both capture endpoints. Fields that are never set stay null, or 0 for the ints.
 */
public class PaymentSuccessPost {
    private String userId;
    private String accessToken;
    private String appointmentId;
    private String orderId;
    /**
     * Boxed Doubles, so an amount that is never set stays null rather than 0.0, unlike the int
     * fields below.
     */
    private Double amount;
    private Double productDiscount;
    /**
     * A primitive int, so it defaults to 0 when setPaymentMethod is not called.
     */
    private int paymentMethod;
    private int bookByNewApp;
    /**
     * The underscored name is kept, and the setter repeats it.
     */
    private String razorpay_payment_id;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setProductDiscount(Double productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setBookByNewApp(int bookByNewApp) {
        this.bookByNewApp = bookByNewApp;
    }

    /**
     * Set only when a gateway payment id exists; otherwise the field stays null.
     */
    public void setRazorpay_payment_id(String razorpay_payment_id) {
        this.razorpay_payment_id = razorpay_payment_id;
    }
}
