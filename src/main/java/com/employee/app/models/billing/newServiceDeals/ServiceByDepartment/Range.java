/*
 * One range of a slab: a price from range1 to range2 (inclusive) gets discount percent off.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

public class Range {
    private int range1;
    private int range2;
    private int discount;

    public int getRange1() {
        return range1;
    }

    public int getRange2() {
        return range2;
    }

    public int getDiscount() {
        return discount;
    }
}
