/*
 * Wraps a single portfolioPosition string with a getter and setter. It is null until set.
 */
package com.employee.app.models.EditProfile;

public class EditData {

    private String portfolioPosition;

    public String getPortfolioPosition() {
        return portfolioPosition;
    }

    public void setPortfolioPosition(String portfolioPosition) {
        this.portfolioPosition = portfolioPosition;
    }
}
