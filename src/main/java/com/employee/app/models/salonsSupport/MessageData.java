/*
 * One message of a support-concern conversation: sender, thread, text, sender's user type and
 * name, and time.
 */
package com.employee.app.models.salonsSupport;

/**
 * Holds one chat line of a support thread: the thread it belongs to, who sent it, the sender's
 * display name and user type, the text, and its creation time kept as a string. The fields are
 * plain values with no checks, so a null or empty value passes through exactly as it was given.
 */
public class MessageData {
    private String threadId;
    private String senderId;
    private String memberName;
    private String message;
    private int userType;
    private String createdAt;

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
