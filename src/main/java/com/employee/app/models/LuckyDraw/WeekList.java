/*
 * One week offered in the lucky-draw week spinner.
 */
package com.employee.app.models.LuckyDraw;

public class WeekList {
    private int weekNumber;

    public int getWeekNumber() {
        return weekNumber;
    }
}
