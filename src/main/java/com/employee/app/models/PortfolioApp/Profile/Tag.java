/*
 * A tag shown on a portfolio post.
 */
package com.employee.app.models.PortfolioApp.Profile;

public class Tag {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
