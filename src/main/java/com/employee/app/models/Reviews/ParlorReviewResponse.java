/*
 * Response of getUserReviews and getRatingfilterReviews: a success flag and the reviews with their
 * rating summary.
 */
package com.employee.app.models.Reviews;

public class ParlorReviewResponse {
    private boolean success;
    private ParlorRatingData data;

    public boolean getSuccess() {
        return success;
    }

    public ParlorRatingData getData() {
        return data;
    }
}
