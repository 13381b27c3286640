/*
 * Payload of LuckyDrawResponse: the result groups and the weeks that can be picked.
 */
package com.employee.app.models.LuckyDraw;

import java.util.List;

public class LuckyDrawData {
    private List<LuckyDraw> data;
    private List<WeekList> weekList;

    public List<LuckyDraw> getData() {
        return data;
    }

    public List<WeekList> getWeekList() {
        return weekList;
    }
}
