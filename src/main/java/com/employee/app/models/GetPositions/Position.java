/*
 * A portfolio position: id and name.
 */
package com.employee.app.models.GetPositions;

public class Position {
    private String _id;
    private String positionName;

    public String get_id() {
        return _id;
    }

    public String getPositionName() {
        return positionName;
    }
}
