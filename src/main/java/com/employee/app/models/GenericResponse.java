/*
 * Answer of the simple calls: whether it worked, and a message to show.
 */
package com.employee.app.models;

public class GenericResponse {

    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
