/*
 * EventBus event posted by the product cart: the item's name and whether it was already in the
 * cart.
 */
package com.employee.app.Products.pojo_classes;

public class Event {
    private String name;
    private boolean alreadyAdded;

    public Event(String name, boolean alreadyAdded) {
        this.name = name;
        this.alreadyAdded = alreadyAdded;
    }
}
