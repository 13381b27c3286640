/*
 * A parlor's rating summary: average rating and number of reviews.
 */
package com.employee.app.models.Reviews;

public class RatingData {
    private String avgRating;
    private int total;

    public String getAvgRating() {
        return avgRating;
    }

    public int getTotal() {
        return total;
    }
}
