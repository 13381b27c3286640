/*
 * Response of postComment: a success flag.
 */
package com.employee.app.models.PortfolioApp;

public class ResponseComment {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
