/*
 * Response of updateParlorsList: a success flag and the user's current parlors.
 */
package com.employee.app.models.UpdateParlorList;

import com.employee.app.models.portfolioLogin.ParlorId;
import java.util.List;

public class UpdateParlorListResponse {
    private boolean success;
    private List<ParlorId> data;

    public boolean isSuccess() {
        return success;
    }

    public List<ParlorId> getData() {
        return data;
    }
}
