/*
 * Reply of empProfileDetail: the employee's profile (the first element is shown).
 */
package com.employee.app.models.EmployeeProfile;

import java.util.List;

public class EmployeeProfileResponse {
    private List<Employee> data;

    public List<Employee> getData() {
        return data;
    }
}
