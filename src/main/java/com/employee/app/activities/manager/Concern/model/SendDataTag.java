/*
 * View tag of a concern row: which concern (and group) was tapped, to open its thread.
 */
package com.employee.app.activities.manager.Concern.model;

public class SendDataTag {

    private String concernGroupId;
    private String concernId;
    private String concernName;

    public String getConcernGroupId() {
        return concernGroupId;
    }

    public void setConcernGroupId(String concernGroupId) {
        this.concernGroupId = concernGroupId;
    }

    public String getConcernId() {
        return concernId;
    }

    public void setConcernId(String concernId) {
        this.concernId = concernId;
    }

    public void setConcernName(String concernName) {
        this.concernName = concernName;
    }
}
