/*
 * One member of a concern thread: id and the name shown beside that member's messages.
 */
package com.employee.app.activities.manager.Concern.model;

public class Members {

    private String memberId;
    private String memberName;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }
}
