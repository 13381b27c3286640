/*
 * Holds two independent lists of DistanceItems, items and elements, each with its own getter and
 * setter. Both are null until set and are stored by reference.
 */
package com.employee.app.models.Appointment;

import java.util.ArrayList;

public class DistanceRows {
    private ArrayList<DistanceItems> items;
    private ArrayList<DistanceItems> elements;
    public ArrayList<DistanceItems> getElements() {
        return elements;
    }
    public void setElements(ArrayList<DistanceItems> elements) {
        this.elements = elements;
    }
    public ArrayList<DistanceItems> getItems() {
        return items;
    }
    public void setItems(ArrayList<DistanceItems> items) {
        this.items = items;
    }
}
