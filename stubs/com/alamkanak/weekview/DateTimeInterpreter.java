/* Stand-in for WeekView's DateTimeInterpreter: turns a day into its column header and an hour into its label. */
package com.alamkanak.weekview;

import java.util.Calendar;

public interface DateTimeInterpreter {

    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
