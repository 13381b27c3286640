/*
 * The departments offered to one gender ("M" or "F").
 */
package com.employee.app.models.billing.SalonHome;

import com.employee.app.models.billing.newServiceDeals.Department;
import java.util.List;

public class Service {
    private String gender;
    private List<Department> departments;

    public String getGender() {
        return gender;
    }

    public List<Department> getDepartments() {
        return departments;
    }
}
