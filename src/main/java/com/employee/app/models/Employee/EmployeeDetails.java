/*
 * One employee of the parlor today: bookings and completions with their revenue, and the first
 * and last check-in.
 */
package com.employee.app.models.Employee;

public class EmployeeDetails {
    private String uId;
    private String name;
    private Integer completedRevenue;
    private Integer completedcount;
    private Integer bookedRevenue;
    private Integer bookedcount;
    private CheckIn checkIn;

    public String getuId() {
        return uId;
    }

    public String getName() {
        return name;
    }

    public Integer getCompletedRevenue() {
        return completedRevenue;
    }

    public Integer getCompletedcount() {
        return completedcount;
    }

    public Integer getBookedRevenue() {
        return bookedRevenue;
    }

    public Integer getBookedcount() {
        return bookedcount;
    }

    public CheckIn getCheckIn() {
        return checkIn;
    }
}
