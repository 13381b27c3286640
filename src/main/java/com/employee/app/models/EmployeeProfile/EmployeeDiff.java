/*
 * How far an employee is from the next incentive step: the revenue still needed (target) and the
 * incentive percent it brings.
 */
package com.employee.app.models.EmployeeProfile;

public class EmployeeDiff {
    private double target;
    private double incentive;

    public double getTarget() {
        return target;
    }

    public double getIncentive() {
        return incentive;
    }
}
