/*
 * One comment on a portfolio post: commenter's name, text and date.
 */
package com.employee.app.models.PortfolioApp.postDetail;

public class Comment {
    private String name;
    private String comment;
    private String date;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }
}
