/*
 * Reply of getPositions: the portfolio positions to pick from.
 */
package com.employee.app.models.GetPositions;

public class GetPositionsResponse {
    private PositionData data;

    public PositionData getData() {
        return data;
    }
}
