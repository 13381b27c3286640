/*
 * Request body for pastOrdersList: the employee whose product orders are wanted.
 */
package com.employee.app.Products.pojo_classes;

public class SetProductHistory {
    private String employeeId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
