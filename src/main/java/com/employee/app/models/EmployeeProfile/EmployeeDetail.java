/*
 * Groups one employee's figures of one type: IncentiveModel entries, revenue and incentive totals,
 * an EmployeeDiff and a run rate held as text. Each part has a getter and setter, and none of them
 * is computed here.
 */
package com.employee.app.models.EmployeeProfile;

import java.util.ArrayList;
import java.util.List;

public class EmployeeDetail {
    private String type;
    /**
     * Starts as an empty list, so getIncentiveModel returns a list and not null unless null is
     * passed to the setter.
     */
    private List<IncentiveModel> incentiveModel = new ArrayList<>();
    /**
     * Both totals default to 0.0 and are stored as given; they are not summed from incentiveModel.
     */
    private double totalRevenue;
    private double totalIncentive;
    private EmployeeDiff diff;
    private String runRate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<IncentiveModel> getIncentiveModel() {
        return incentiveModel;
    }

    public void setIncentiveModel(List<IncentiveModel> incentiveModel) {
        this.incentiveModel = incentiveModel;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public double getTotalIncentive() {
        return totalIncentive;
    }

    public void setTotalIncentive(double totalIncentive) {
        this.totalIncentive = totalIncentive;
    }

    public EmployeeDiff getDiff() {
        return diff;
    }

    public void setDiff(EmployeeDiff diff) {
        this.diff = diff;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }
}
