package com.example.android_oa.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic.
 */
public class DateUtil {

    /**
     * Whole calendar days from oldDate to newDate; the time of day does not count, so yesterday
     * 23:59 to today 00:01 is 1. Negative when oldDate is later.
     */
    public static int getTimeDistance(Date oldDate, Date newDate) {
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTime(oldDate);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(newDate);
        // Counted at noon of each day, so a daylight-saving hour cannot change the rounding.
        oldCalendar.set(oldCalendar.get(Calendar.YEAR), oldCalendar.get(Calendar.MONTH), oldCalendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        newCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        return (int) Math.round((newCalendar.getTimeInMillis() - oldCalendar.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }
}
