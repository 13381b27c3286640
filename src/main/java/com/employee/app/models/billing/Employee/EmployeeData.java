/*
 * The employees of a salon who do services of one category.
 */
package com.employee.app.models.billing.Employee;

import java.util.List;

public class EmployeeData {

    private String categoryId;
    private List<Employee> employees;

    public String getCategoryId() {
        return categoryId;
    }

    public List<Employee> getEmployees() {
        return employees;
    }
}
