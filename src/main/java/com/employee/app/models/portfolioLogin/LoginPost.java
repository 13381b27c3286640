/*
 * Request body of getSocialResponse: a social-login access token and the login type.
 */
package com.employee.app.models.portfolioLogin;

public class LoginPost {
    private String accessToken;
    private int socialLoginType;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSocialLoginType(int socialLoginType) {
        this.socialLoginType = socialLoginType;
    }
}
