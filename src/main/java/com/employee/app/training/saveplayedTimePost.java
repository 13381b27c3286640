/*
 * Plain data holder for an employee id, a topic id and a playback position, set and read through
 * getters and setters.
 */
package com.employee.app.training;

public class saveplayedTimePost {
    private String employeeId;
    private String topicId;
    /**
     * The playback position is kept as a String, so the caller formats it, for example "95" for 95
     * seconds.
     */
    private String seekInSeconds;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSeekInSeconds() {
        return seekInSeconds;
    }

    public void setSeekInSeconds(String seekInSeconds) {
        this.seekInSeconds = seekInSeconds;
    }
}
