/*
 * An artist's portfolio profile: personal details, portfolio counts and rating, and the projects.
 */
package com.employee.app.models.PortfolioApp.Profile;

import java.util.List;

/**
 * Holds an artist's portfolio profile as read-only data. Every field has only a getter, and
 * nothing in the class assigns them, so each value comes from outside and stays at its Java
 * default (null, 0 or 0.0) when absent.
 */
public class ProfileData {
    private String firstName;
    private String lastName;
    private String profilePic;
    private String emailId;
    private String phoneNumber;
    private String gender;
    private String description;
    private String location;
    private String portfolioDescription;
    /**
     * Counts are ints and the rating is a double, so a missing value reads as 0 or 0.0, not null;
     * a caller can't tell an absent count from a real zero.
     */
    private int portfolioPosts;
    private int portfolioLikes;
    private double portfolioRating;
    /**
     * getProjects returns this list itself, not a copy, so a caller's changes to it show in this
     * profile; it is null when no projects were set.
     */
    private List<Project> projects;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getPortfolioDescription() {
        return portfolioDescription;
    }

    public int getPortfolioPosts() {
        return portfolioPosts;
    }

    public int getPortfolioLikes() {
        return portfolioLikes;
    }

    public double getPortfolioRating() {
        return portfolioRating;
    }

    public List<Project> getProjects() {
        return projects;
    }
}
