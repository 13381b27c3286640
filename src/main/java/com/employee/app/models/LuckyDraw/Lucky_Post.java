/*
 * Request body of getLuckyDrawData: the week whose lucky-draw results are asked for.
 */
package com.employee.app.models.LuckyDraw;

public class Lucky_Post {
    private int weekNumber;

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }
}
