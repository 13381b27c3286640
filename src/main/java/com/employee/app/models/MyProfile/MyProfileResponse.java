/*
 * Response of getProfile: a success flag and the employee's profile.
 */
package com.employee.app.models.MyProfile;

public class MyProfileResponse {
    private boolean success;
    private MyProfileData data;

    public boolean isSuccess() {
        return success;
    }

    public MyProfileData getData() {
        return data;
    }
}
