/*
 * A plain holder for four delivery-offer values, all kept as strings, so callers have to parse any
 * amounts such as the free-delivery threshold themselves. Each field has a matching getter and
 * setter with no checks, and fields stay null until set.
 */
package com.employee.app.Products;

public class DeliveryOfferData {

    private String extraDiscount,disCountText,deliveryOffer,freeDeliveryAmount;

    public String getExtraDiscount() {
        return extraDiscount;
    }

    public void setExtraDiscount(String extraDiscount) {
        this.extraDiscount = extraDiscount;
    }

    public String getDisCountText() {
        return disCountText;
    }

    public void setDisCountText(String disCountText) {
        this.disCountText = disCountText;
    }

    public String getDeliveryOffer() {
        return deliveryOffer;
    }

    public void setDeliveryOffer(String deliveryOffer) {
        this.deliveryOffer = deliveryOffer;
    }

    public String getFreeDeliveryAmount() {
        return freeDeliveryAmount;
    }

    public void setFreeDeliveryAmount(String freeDeliveryAmount) {
        this.freeDeliveryAmount = freeDeliveryAmount;
    }
}
