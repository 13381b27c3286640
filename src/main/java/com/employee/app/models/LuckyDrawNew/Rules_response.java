/*
 * Response of getDrawRules: a success flag and the draw rules.
 */
package com.employee.app.models.LuckyDrawNew;

public class Rules_response {
    private boolean success;
    private Rules data;

    public boolean getSuccess() {
        return success;
    }

    public Rules getData() {
        return data;
    }
}
