/*
 * Request body of registerUser (portfolio): phone number, social-login token and type, gender and
 * the mobile flag.
 */
package com.employee.app.models.portfolioLogin;

public class Registration_Post {
    private String phoneNumber;
    private String accessToken;
    private int socialLoginType;
    private String gender;
    private int mobile;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSocialLoginType(int socialLoginType) {
        this.socialLoginType = socialLoginType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }
}
