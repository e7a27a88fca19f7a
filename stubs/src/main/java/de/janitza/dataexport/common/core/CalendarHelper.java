/*
 * Stand-in for the data export library's calendar helper (not that library's code), in the
 * default locale.
 */
package de.janitza.dataexport.common.core;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public final class CalendarHelper {

    private CalendarHelper() {
    }

    /** @param dayOfWeek a Calendar.DAY_OF_WEEK value, e.g. Calendar.MONDAY gives "Mon" */
    public static String getDayName(int dayOfWeek) {
        return DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek];
    }

    public static int getCalendarWeek(long ms) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        return cal.get(Calendar.WEEK_OF_YEAR);
    }
}
