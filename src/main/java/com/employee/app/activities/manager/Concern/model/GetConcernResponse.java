/*
 * Answer of getParlorConcern: the concern groups a salon can report, each with its concerns.
 */
package com.employee.app.activities.manager.Concern.model;

import java.util.ArrayList;

public class GetConcernResponse {

    private boolean success;
    private ArrayList<GetConcernData> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<GetConcernData> getData() {
        return data;
    }
}
