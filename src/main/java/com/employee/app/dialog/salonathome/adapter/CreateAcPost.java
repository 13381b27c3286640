/*
 * Body that creates a home-service employee account: name, phone number, city and the employee
 * category.
 */
package com.employee.app.dialog.salonathome.adapter;

/**
 * Request body for creating an account. Its fields are filled through the setters before it is
 * sent.
 */
public class CreateAcPost {

    private String name;
    private String phoneNumber;
    private String city;
    /**
     * An int, so an unset category goes out as 0 rather than being left out.
     */
    private int homeServiceEmployeeCategory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getHomeServiceEmployeeCategory() {
        return homeServiceEmployeeCategory;
    }

    public void setHomeServiceEmployeeCategory(int homeServiceEmployeeCategory) {
        this.homeServiceEmployeeCategory = homeServiceEmployeeCategory;
    }
}
