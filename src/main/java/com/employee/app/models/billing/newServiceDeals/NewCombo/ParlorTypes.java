/*
 * The lowest price of a combo choice at one type of salon (type 0, 1 or 2).
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

public class ParlorTypes {

    private int type;
    private int startAt;

    public int getType() {
        return type;
    }

    public int getStartAt() {
        return startAt;
    }
}
