/*
 * EventBus event asking the service screen to add a service with its single brand and product.
 */
package com.employee.app.Events.billing;

import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Service;

public class SingleBrandProductEvent {

    private Service service;

    public SingleBrandProductEvent(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
