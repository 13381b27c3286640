/*
 * One concern of a concern group: its id and the name shown in the list.
 */
package com.employee.app.activities.manager.Concern.model;

public class ConcernData {

    private String concernId;
    private String concernName;

    public String getConcernId() {
        return concernId;
    }

    public String getConcernName() {
        return concernName;
    }
}
