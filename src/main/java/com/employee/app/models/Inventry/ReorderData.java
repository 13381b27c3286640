/*
 * A stock reorder of the parlor: amounts asked and approved, approval, notes, images, the date it
 * was received and its items.
 */
package com.employee.app.models.Inventry;

import java.util.List;

public class ReorderData {
    private String _id;
    private String name;
    private double orderAmount;
    private double newOrderAmount;
    private boolean approvalStatus;
    private String notes;
    private String receivedAt;
    private List<ImageUrl> imageUrl;
    private List<Item> items;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getNewOrderAmount() {
        return newOrderAmount;
    }

    public boolean getApprovalStatus() {
        return approvalStatus;
    }

    public String getNotes() {
        return notes;
    }

    public String getReceivedAt() {
        return receivedAt;
    }

    public List<ImageUrl> getImageUrl() {
        return imageUrl;
    }

    public List<Item> getItems() {
        return items;
    }
}
