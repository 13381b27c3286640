/*
 * Response of getLuckyDrawData: the lucky-draw groups and the week list.
 */
package com.employee.app.models.LuckyDraw;

public class LuckyDrawResponse {
    private LuckyDrawData data;

    public LuckyDrawData getData() {
        return data;
    }
}
