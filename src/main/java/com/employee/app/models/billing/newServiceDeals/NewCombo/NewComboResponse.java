/*
 * Answer of dealDetailById: the choices that make up one new-style combo deal.
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

public class NewComboResponse {

    private boolean success;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
