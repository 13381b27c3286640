/*
 * Holds a parlor's average rating as text, a list of rating counts and a list of reviews, with
 * plain accessors.
 */
package com.employee.app.models.Reviews;

import java.util.List;

public class ParlorRatingData {

    private String avgRating;
    /**
     * Named count, but its accessors are getRating_counts and setRating_counts, so mapping by
     * field name and mapping by accessor name give different keys.
     */
    private List<Rating_Count> count;
    private List<ParlorReviewData> reviews;
    public static final int DATA_TYPE = 0;
    public static final int PROGRESS_TYPE = 1;

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public List<Rating_Count> getRating_counts() {
        return count;
    }

    public void setRating_counts(List<Rating_Count> rating_counts) {
        this.count = rating_counts;
    }

    public List<ParlorReviewData> getReviewData() {
        return reviews;
    }

    public void setReviewData(List<ParlorReviewData> parlorReviewData) {
        this.reviews = parlorReviewData;
    }
}
