/*
 * The list of portfolio positions.
 */
package com.employee.app.models.GetPositions;

import java.util.List;

public class PositionData {
    private List<Position> position;

    public List<Position> getPosition() {
        return position;
    }
}
