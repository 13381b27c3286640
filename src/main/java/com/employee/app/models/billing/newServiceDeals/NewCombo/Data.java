/*
 * One combo deal: its id and, for each part of the combo, a selector of the services, brands and
 * products the customer can pick.
 */
package com.employee.app.models.billing.newServiceDeals.NewCombo;

import java.util.List;

public class Data {

    private String dealId;
    private List<Selector> selectors;

    public String getDealId() {
        return dealId;
    }

    public List<Selector> getSelectors() {
        return selectors;
    }
}
