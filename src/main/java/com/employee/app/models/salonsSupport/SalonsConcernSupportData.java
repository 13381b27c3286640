/*
 * One support concern thread: its id, name, category, priority, time and whether it is still open.
 */
package com.employee.app.models.salonsSupport;

public class SalonsConcernSupportData {
    private String threadId;
    private String concernName;
    private String categoryName;
    private String priority;
    private String time;
    private boolean open;

    public String getThreadId() {
        return threadId;
    }

    public String getConcernName() {
        return concernName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPriority() {
        return priority;
    }

    public String getTime() {
        return time;
    }

    public boolean isOpen() {
        return open;
    }
}
