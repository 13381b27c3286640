/* Stand-in for MaterialCalendarView's DayViewDecorator: picks days and changes how they look through a facade. */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
