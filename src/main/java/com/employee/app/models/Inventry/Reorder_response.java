/*
 * Reply of getReorder: the parlor's reorders of the month.
 */
package com.employee.app.models.Inventry;

import java.util.List;

public class Reorder_response {
    private List<ReorderData> data;

    public List<ReorderData> getData() {
        return data;
    }
}
