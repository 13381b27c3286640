/*
 * Request body of addReview: the appointment, the user, the rating, the comment and the employees
 * reviewed.
 */
package com.employee.app.models.Reviews;

import java.util.List;

/**
 * Builds the review request with a getter and setter per field. Nothing here checks the values, so
 * the rating has no range check, and any field left unset stays null or 0.
 */
public class WriteReviewPost {
    private String appointmentId;
    private String userId;
    /**
     * The rating is a whole int, so half-star values can't be sent.
     */
    private int rating;
    private String text;
    private List<Employees> employees;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Employees> getEmployees() {
        return employees;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this request too;
     * getEmployees returns that same list.
     */
    public void setEmployees(List<Employees> employees) {
        this.employees = employees;
    }
}
