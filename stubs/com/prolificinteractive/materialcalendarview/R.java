/* Stand-in for MaterialCalendarView's generated R class: its ids are the app's ids (the app defines `range`). */
package com.prolificinteractive.materialcalendarview;

public final class R {
    public static class id extends com.employee.app.R.id {
    }
}
