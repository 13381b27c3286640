/*
 * One group of the lucky-draw result: the parlor rows (LuckyDataList) of that group.
 */
package com.employee.app.models.LuckyDraw;

import java.util.List;

public class LuckyDraw {
    private List<LuckyDataList> data;

    public List<LuckyDataList> getData() {
        return data;
    }
}
