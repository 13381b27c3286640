/*
 * Response of getResponse (parlor rating): a success flag and the rating summary.
 */
package com.employee.app.models.Reviews;

public class RatingResponse {
    private boolean success;
    private RatingData data;

    public boolean isSuccess() {
        return success;
    }

    public RatingData getData() {
        return data;
    }
}
