/*
 * Models one customer review as Gson reads it from JSON: the reviewer image, helpful and
 * not-helpful counts, a featured flag and the employees the review is linked to, all exposed
 * through plain getters and setters.
 */
package com.employee.app.models.job_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Review implements Serializable {
    @SerializedName("employees")
    @Expose
    private List<EmployeeData> employees = null;

    @SerializedName("userImage")
    @Expose
    private String userImage;

    @SerializedName("isHelpful")
    @Expose
    private int isHelpful; @SerializedName("notHelpful")
    @Expose
    private int notHelpful;

    @SerializedName("isFeatured")
    @Expose
    private boolean isFeatured;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
    public int getIsHelpful() {
        return isHelpful;
    }

    public void setIsHelpful(int isHelpful) {
        this.isHelpful = isHelpful;
    }
    public int getNotHelpful() {
        return notHelpful;
    }

    public void setNotHelpful(int notHelpful) {
        this.notHelpful = notHelpful;
    }

    /**
     * The accessor is named isIsFeatured because the field itself starts with "is"; the JSON key
     * stays isFeatured.
     */
    public boolean isIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public List<EmployeeData> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeData> employees) {
        this.employees = employees;
    }

}
