/*
 * Wraps a settlement home reply: a success flag, false by default, and a Data payload that is null
 * until set.
 */
package com.employee.app.models.Settlement.Home;

public class SettelmentHomeResponse {

    private boolean success;

    private Data data;

    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
