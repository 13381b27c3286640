/*
 * One customer review of a parlor: user, rating, text, time and the parlor's reply. The type tells
 * a review (ParlorRatingData.DATA_TYPE) from the loading row (PROGRESS_TYPE).
 */
package com.employee.app.models.Reviews;

public class ParlorReviewData {
    private int type;
    private String userName;
    private String userImage;
    private double rating;
    private String text;
    private String time;
    private String reply;
    private String replyDate;

    public ParlorReviewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public double getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyDate() {
        return replyDate;
    }
}
