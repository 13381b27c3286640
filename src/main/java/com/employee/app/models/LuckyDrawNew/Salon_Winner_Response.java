/*
 * Response of getSalonDraw: a success flag and the salon's lucky-draw winners.
 */
package com.employee.app.models.LuckyDrawNew;

import java.util.List;

public class Salon_Winner_Response {
    private boolean success;
    private List<SalonWinnerData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<SalonWinnerData> getData() {
        return data;
    }
}
