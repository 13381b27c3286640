/*
 * Answer of the distance-matrix call: the origin addresses, the rows of distances and durations,
 * and the status ("OK" when it worked).
 */
package com.employee.app.models.Appointment;

import java.util.List;

public class DistanceResponseData {

    private String status;
    private List<String> origin_addresses;
    private List<DistanceRows> rows;

    public String getStatus() {
        return status;
    }

    public List<String> getOrigin_addresses() {
        return origin_addresses;
    }

    public List<DistanceRows> getRows() {
        return rows;
    }
}
