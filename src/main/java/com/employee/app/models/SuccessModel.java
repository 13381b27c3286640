/*
 * Base of most answers: success and error flags and a message to show.
 */
package com.employee.app.models;

public class SuccessModel {

    private boolean success;
    private boolean error;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
