/*
 * EventBus event asking the service screen to offer the service with this id (its brands,
 * upgrades or packages, or add it straight away).
 */
package com.employee.app.Events.billing;

public class UpgradeEvent {

    private String serviceId;

    public UpgradeEvent(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
