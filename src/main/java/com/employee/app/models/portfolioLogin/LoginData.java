/*
 * The portfolio user as the login calls return it: identity, contact, portfolio and employee
 * fields and the parlors. Serializable because the whole LoginResponse travels in a Bundle.
 */
package com.employee.app.models.portfolioLogin;

import java.io.Serializable;
import java.util.List;

/**
 * A read-only view of the logged-in portfolio user: every field has a getter and none has a
 * setter. Because it is Serializable and its fields are Strings, Integers or a List, it can travel
 * inside the Serializable LoginResponse. The ParlorId elements must be Serializable as well, or
 * writing the object throws NotSerializableException.
 */
public class LoginData implements Serializable {
    private String uId;
    /**
     * uType, role, isEmployee and phoneVerification are Integer rather than int, so they read as
     * null when unset. Unboxing such a null into an int throws NullPointerException, so callers
     * should check for null first.
     */
    private Integer uType;
    private Integer role;
    private Integer isEmployee;
    private String employeeId;
    private String name;
    private String gender;
    private String emailId;
    private String phoneNumber;
    private Integer phoneVerification;
    private String profilePic;
    private String accessToken;
    private String portfolioId;
    private String portfolioPosition;
    private List<ParlorId> parlorIds;

    public String getuId() {
        return uId;
    }

    public Integer getuType() {
        return uType;
    }

    public Integer getRole() {
        return role;
    }

    public Integer getIsEmployee() {
        return isEmployee;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getPhoneVerification() {
        return phoneVerification;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioPosition() {
        return portfolioPosition;
    }

    public List<ParlorId> getParlorIds() {
        return parlorIds;
    }
}
