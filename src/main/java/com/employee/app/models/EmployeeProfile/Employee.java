/*
 * An employee's profile for the asked period: name, phone, salary, revenue and the incentive
 * details.
 */
package com.employee.app.models.EmployeeProfile;

import java.util.List;

public class Employee {
    private String name;
    private String phoneNumber;
    private Integer empSalary;
    private Double totalRevenueEmp;
    private List<EmployeeDetail> details;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getEmpSalary() {
        return empSalary;
    }

    public Double getTotalRevenueEmp() {
        return totalRevenueEmp;
    }

    public List<EmployeeDetail> getDetails() {
        return details;
    }
}
