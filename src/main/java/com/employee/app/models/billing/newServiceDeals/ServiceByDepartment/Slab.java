/*
 * A discount slab, picked by a package's slabId: a list of price ranges with their discount.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.List;

public class Slab {
    private String slabId;
    private List<Range> ranges;

    public String getSlabId() {
        return slabId;
    }

    public List<Range> getRanges() {
        return ranges;
    }
}
