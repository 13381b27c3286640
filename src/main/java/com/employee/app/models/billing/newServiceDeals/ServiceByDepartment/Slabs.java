/*
 * The discount slabs of the parlor.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.List;

public class Slabs {
    private List<Slab> slabs;

    public List<Slab> getSlabs() {
        return slabs;
    }
}
