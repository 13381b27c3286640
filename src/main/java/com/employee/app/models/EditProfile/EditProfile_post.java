/*
 * Request body of post_edt_profile: the portfolio user's profile as edited.
 */
package com.employee.app.models.EditProfile;

/**
 * Most fields are write-only: only gender and profilePic have getters, so those two are the only
 * ones callers can check after filling the body. Every field stays null until it is set.
 */
public class EditProfile_post {
    private String userId;
    private String firstName;
    private String emailId;
    private String gender;
    private String portfolioPosition;
    /**
     * Kept as a plain string that refers to the picture; this class does not check its form.
     */
    private String profilePic;
    private String description;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPortfolioPosition(String portfolioPosition) {
        this.portfolioPosition = portfolioPosition;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
