/*
 * One service entry of Employee_update, giving its long service code and the Employee_list entries
 * with their dist values.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class Service_emp {

    private ArrayList<Employee_list> employees;
    private long serviceCode;
    private String serviceID;

    public long getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(long serviceCode) {
        this.serviceCode = serviceCode;
    }

    public ArrayList<Employee_list> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee_list> employees) {
        this.employees = employees;
    }
}
