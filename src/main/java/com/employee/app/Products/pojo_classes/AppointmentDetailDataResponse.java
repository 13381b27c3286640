/*
 * The appointment created by createAppointment: ids, parlor, amounts, loyalty points, credits,
 * subscription suggestion and messages shown on the payment screen.
 */
package com.employee.app.Products.pojo_classes;

import java.util.List;

/**
 * Read-only reply object with no setters or constructor. Its fields are filled only by whatever
 * parses the reply, and absent numeric fields stay at 0 and absent strings and objects stay null.
 */
public class AppointmentDetailDataResponse {
    /**
     * Several separate identifiers are carried: the appointment, the parlor's own appointment id,
     * the order, the offer and the invoice.
     */
    private String appointmentId;
    private String parlorAppointmentId;
    private String orderId;
    private String offerId;
    private String invoiceId;
    private String parlorName;
    private String parlorAddress;
    private String parlorAddress2;
    /**
     * Two coordinate pairs follow: the parlor's, then a second latitude and longitude. Being
     * primitives, a missing value reads as 0.0, which cannot be told apart from a real zero
     * coordinate.
     */
    private double parlorLatitude;
    private double parlorLongitude;
    private double latitude;
    private double longitude;
    private int homeServiceRange;
    /**
     * Kept as text; no parsing happens in this class.
     */
    private String startsAt;
    private int noOfAppointments;
    /**
     * Money amounts are doubles, so a sum of them may carry binary rounding, for example 0.1 + 0.2
     * giving 0.30000000000000004.
     */
    private double payableAmount;
    private double tax;
    private double productSubtotal;
    private double productDiscount;
    private double deliveryCharge;
    /**
     * Defaults to false when the reply omits it.
     */
    private boolean deliveryFree;
    private double codCharge;
    /**
     * The loyalty and redeemable amounts are separate values. No field here is derived from
     * another.
     */
    private double loyalityPoints;
    private double loyalityOffer;
    private double loyalitySubscription;
    private double couponLoyalityPoints;
    private double usableLoyalityPoints;
    private double redeemableLoyality;
    private double redeemableSubscriptionLoyality;
    /**
     * The only amount typed as long, so it carries whole units only.
     */
    private long subscriptionAmount;
    private String subscriptionSpendMessage;
    /**
     * The type name is spelled as declared. It is null when the reply has no suggestion.
     */
    private SubscriptionSuggetion subscriptionSuggestion;
    private String suggestion;
    /**
     * Both credit values default to 0 when absent.
     */
    private double creditsAvailable;
    private double creditUsed;
    private String deliverySuggestion;
    /**
     * Each message field is null when the reply omits it, so callers showing one must check it
     * first.
     */
    private String infoMessage;
    private String alertMessage;
    private String errorMessage;
    private String couponError;
    /**
     * Null if the reply has no product list.
     */
    private List<UserServices> products;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getParlorAppointmentId() {
        return parlorAppointmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getParlorName() {
        return parlorName;
    }

    public String getParlorAddress() {
        return parlorAddress;
    }

    public String getParlorAddress2() {
        return parlorAddress2;
    }

    public double getParlorLatitude() {
        return parlorLatitude;
    }

    public double getParlorLongitude() {
        return parlorLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getHomeServiceRange() {
        return homeServiceRange;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public int getNoOfAppointments() {
        return noOfAppointments;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getTax() {
        return tax;
    }

    public double getProductSubtotal() {
        return productSubtotal;
    }

    public double getProductDiscount() {
        return productDiscount;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public boolean isDeliveryFree() {
        return deliveryFree;
    }

    public double getCodCharge() {
        return codCharge;
    }

    public double getLoyalityPoints() {
        return loyalityPoints;
    }

    public double getLoyalityOffer() {
        return loyalityOffer;
    }

    public double getLoyalitySubscription() {
        return loyalitySubscription;
    }

    public double getCouponLoyalityPoints() {
        return couponLoyalityPoints;
    }

    public double getUsableLoyalityPoints() {
        return usableLoyalityPoints;
    }

    public double getRedeemableLoyality() {
        return redeemableLoyality;
    }

    public double getRedeemableSubscriptionLoyality() {
        return redeemableSubscriptionLoyality;
    }

    public long getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public String getSubscriptionSpendMessage() {
        return subscriptionSpendMessage;
    }

    public SubscriptionSuggetion getSubscriptionSuggestion() {
        return subscriptionSuggestion;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public double getCreditsAvailable() {
        return creditsAvailable;
    }

    public double getCreditUsed() {
        return creditUsed;
    }

    public String getDeliverySuggestion() {
        return deliverySuggestion;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getCouponError() {
        return couponError;
    }

    /**
     * Returns the stored list itself, so a caller changing it changes this reply object.
     */
    public List<UserServices> getProducts() {
        return products;
    }
}
