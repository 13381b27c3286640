/*
 * Pairs a list of DayCollection with a list of MonthCollection, each null until its setter is
 * called. The simple name matches java.util.Collections, so code that imports both must fully
 * qualify one of them.
 */
package com.employee.app.models.DashBoard;

import java.util.List;

public class Collections {

    private List<DayCollection> dayCollection = null;
    private List<MonthCollection> monthCollection = null;

    public List<DayCollection> getDayCollection() {
        return dayCollection;
    }

    public void setDayCollection(List<DayCollection> dayCollection) {
        this.dayCollection = dayCollection;
    }

    public List<MonthCollection> getMonthCollection() {
        return monthCollection;
    }

    public void setMonthCollection(List<MonthCollection> monthCollection) {
        this.monthCollection = monthCollection;
    }

}
