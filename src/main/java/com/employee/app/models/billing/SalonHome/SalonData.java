/*
 * The parlor as the billing screens need it: address, hours, rating, type, the departments grouped
 * by gender, the discount slabs and the service tax factor.
 */
package com.employee.app.models.billing.SalonHome;

import com.employee.app.models.billing.newServiceDeals.ServiceByDepartment.Slabs;
import java.util.List;

/**
 * Getters only; filled from JSON as the data of HomeBillingResponse.
 */
public class SalonData {
    private String parlorId;
    private String name;
    private String address1;
    private String address2;
    /**
     * Opening and closing times are plain strings, and nothing here parses or checks their format.
     */
    private String openingTime;
    private String closingTime;
    private String gender;
    private double rating;
    private int parlorType;
    /**
     * tax is a float while the Datum amounts are doubles, and in mixed arithmetic Java widens it
     * to double.
     */
    private float tax;
    /**
     * These are SalonHome.Service entries, each a gender with its departments, not the appointment
     * Service of the CurrentAppointment package.
     */
    private List<Service> departments;
    /**
     * Slabs comes from the newServiceDeals.ServiceByDepartment package.
     */
    private List<Slabs> slabs;

    public String getParlorId() {
        return parlorId;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getGender() {
        return gender;
    }

    public double getRating() {
        return rating;
    }

    public int getParlorType() {
        return parlorType;
    }

    public float getTax() {
        return tax;
    }

    public List<Service> getDepartments() {
        return departments;
    }

    public List<Slabs> getSlabs() {
        return slabs;
    }
}
