/*
 * The brand choice of a price option: the list of brands.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import java.util.List;

public class PriceBrand {
    private List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }
}
