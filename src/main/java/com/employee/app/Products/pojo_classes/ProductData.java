/*
 * Holds one order or appointment record as plain fields: schedule parts, parlor name, address and
 * coordinates, money amounts, status values, payment and refund details, the ordered services and
 * products, and a customer address. Nothing here computes or checks values, and every getter
 * returns what was last set. The services array, the products list and the customer address are
 * handed out by reference, so callers that modify them change this object's state.
 */
package com.employee.app.Products.pojo_classes;

import java.util.ArrayList;

public class ProductData {
    /**
     * Date, time, day and month are separate unparsed strings, so nothing keeps them consistent
     * with each other or with appointmentStartTime.
     */
    private String date;
    private String time;
    private String day;
    private String month;
    private String appointmentId;
    private String appointment;
    private String parlorName;
    private String parlorAddress;
    /**
     * Coordinates are kept as strings. A caller that needs numbers must parse them, and a null or
     * non-numeric value fails there, not here.
     */
    private String parlorLatitude;
    private String parlorLongitude;
    private String orderTrackingUrl;
    /**
     * Money amounts are doubles, and none is derived from another here. payableAmount is stored as
     * given, not recomputed from subtotal, tax and deliveryCharge, so changing one amount does not
     * update the others.
     */
    private double subtotal;
    private double tax;
    private double deliveryCharge;
    private double freeTrailSubscriptionAmount;
    private String type;
    private String statusText;
    private String appointmentStartTime;
    private String awbNumberHolisol;
    private double subscriptionAmount;
    /**
     * The numeric status and statusText are set independently, and this class keeps no mapping
     * between them.
     */
    private long status;
    private double payableAmount;
    private double loyalitySubscription;
    private double refundAmount;
    private String utrNumber;
    private String commentFromBeu;
    private String paymentMode;
    private String amountProcessedDate;
    /**
     * services is an array while products is an ArrayList; both stay null until set, so callers
     * must check before iterating.
     */
    private OrderService[] services;
    private ArrayList<OrderProduct> products;
    private CustomerAddress customerAddress;
    /**
     * invoiceId reads 0 until set, which callers cannot tell apart from a real id of 0.
     */
    private long invoiceId;
    private long productAmount;
    private double productSubtotal;
    private double productTax;
    private double productDiscount;

    /**
     * Returns null when no address was set.
     */
    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }
    public String getParlorAddress() {
        return parlorAddress;
    }

    public void setParlorAddress(String parlorAddress) {
        this.parlorAddress = parlorAddress;
    }
    public String getParlorLatitude() {
        return parlorLatitude;
    }

    public void setParlorLatitude(String parlorLatitude) {
        this.parlorLatitude = parlorLatitude;
    }
    public String getParlorLongitude() {
        return parlorLongitude;
    }

    public void setParlorLongitude(String parlorLongitude) {
        this.parlorLongitude = parlorLongitude;
    }
    /**
     * Unset numeric fields read as 0, so to callers a missing amount looks the same as a real
     * zero.
     */
    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }


    /**
     * Stored apart from subscriptionAmount and loyalitySubscription; this class never adds them
     * together.
     */
    public double getFreeTrailSubscriptionAmount() {
        return freeTrailSubscriptionAmount;
    }

    public void setFreeTrailSubscriptionAmount(double freeTrailSubscriptionAmount) {
        this.freeTrailSubscriptionAmount = freeTrailSubscriptionAmount;
    }

    public double getLoyalitySubscription() {
        return loyalitySubscription;
    }

    public void setLoyalitySubscription(double loyalitySubscription) {
        this.loyalitySubscription = loyalitySubscription;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * refundAmount, utrNumber and amountProcessedDate are independent fields, so setting one does
     * not set the others.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getUtrNumber() {
        return utrNumber;
    }

    public void setUtrNumber(String utrNumber) {
        this.utrNumber = utrNumber;
    }

    public String getCommentFromBeu() {
        return commentFromBeu;
    }

    public void setCommentFromBeu(String commentFromBeu) {
        this.commentFromBeu = commentFromBeu;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getAmountProcessedDate() {
        return amountProcessedDate;
    }

    public void setAmountProcessedDate(String amountProcessedDate) {
        this.amountProcessedDate = amountProcessedDate;
    }

    /**
     * Returns the stored array itself, so writing into it changes this order's services.
     */
    public OrderService[] getServices() {
        return services;
    }

    public void setServices(OrderService[] services) {
        this.services = services;
    }

    /**
     * Returns the stored list itself, so adding or removing items alters this order's products.
     */
    public ArrayList<OrderProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrderProduct> products) {
        this.products = products;
    }

    public String getOrderTrackingUrl() {
        return orderTrackingUrl;
    }

    public void setOrderTrackingUrl(String orderTrackingUrl) {
        this.orderTrackingUrl = orderTrackingUrl;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public String getAwbNumberHolisol() {
        return awbNumberHolisol;
    }

    public void setAwbNumberHolisol(String awbNumberHolisol) {
        this.awbNumberHolisol = awbNumberHolisol;
    }

    public double getProductSubtotal() {
        return productSubtotal;
    }

    public void setProductSubtotal(double productSubtotal) {
        this.productSubtotal = productSubtotal;
    }

    public double getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(double productDiscount) {
        this.productDiscount = productDiscount;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public double getProductTax() {
        return productTax;
    }

    public void setProductTax(double productTax) {
        this.productTax = productTax;
    }

    public long getProductAmount() {
        return productAmount;
    }

    /**
     * Accepts only a long, so a caller holding a double amount must cast it, which drops the
     * fraction: 199.99 becomes 199.
     */
    public void setProductAmount(long productAmount) {
        this.productAmount = productAmount;
    }
}
