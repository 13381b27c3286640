/*
 * Response of getParlorList: a success flag and the user's parlors.
 */
package com.employee.app.models.Settlement.ParlorList;

import java.util.List;

public class Parlor_response {
    private boolean success;
    private List<ParlorData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<ParlorData> getData() {
        return data;
    }
}
