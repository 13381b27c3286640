/*
 * One incentive step: a revenue range and its incentive percent.
 */
package com.employee.app.models.EmployeeProfile;

public class IncentiveModel {
    private String range;
    private double incentive;

    public String getRange() {
        return range;
    }

    public double getIncentive() {
        return incentive;
    }
}
