/*
 * One service of a combo in a posted appointment, with the employees who did it.
 */
package com.employee.app.models.billing.Appointment;

import java.util.List;

public class PackageService_ {

    private String serviceId;
    private int serviceCode;
    private String brandId;
    private String productId;
    private List<ApptEmployee> employees;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setEmployees(List<ApptEmployee> employees) {
        this.employees = employees;
    }
}
