/*
 * Response of postLike: a success flag and a message.
 */
package com.employee.app.models.PortfolioApp;

public class ResponseLike {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
