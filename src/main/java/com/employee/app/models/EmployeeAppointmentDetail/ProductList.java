/*
 * A product on an appointment (userProducts), or one to order for it. ProductAppointmentAdapter
 * posts it on EventBus to add it (remove false) or take it off the order (remove true).
 */
package com.employee.app.models.EmployeeAppointmentDetail;

public class ProductList {
    private String productId;
    private String name;
    private int quantity;
    private double price;
    private boolean remove;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
