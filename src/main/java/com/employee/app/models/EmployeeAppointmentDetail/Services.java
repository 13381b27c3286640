/*
 * A service of an appointment: name, count, service code, time in minutes, the brand/product chosen,
 * the employees doing it and, for a package, its detail lines.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

import java.util.List;

public class Services {
    private String name;
    private int count;
    private int code;
    private Integer estimatedTime;
    private String brandProductDetail;
    private List<Employee> employees;
    private List<ServiceDetail> serviceDetail;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getCode() {
        return code;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    public String getBrandProductDetail() {
        return brandProductDetail;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public List<ServiceDetail> getServiceDetail() {
        return serviceDetail;
    }
}
