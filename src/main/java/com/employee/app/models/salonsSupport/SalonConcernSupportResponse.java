/*
 * Response of getSalonsSupportList: a success flag and the support concerns of the employee.
 */
package com.employee.app.models.salonsSupport;

import java.util.ArrayList;

public class SalonConcernSupportResponse {
    private boolean success;
    private ArrayList<SalonsConcernSupportData> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<SalonsConcernSupportData> getData() {
        return data;
    }
}
