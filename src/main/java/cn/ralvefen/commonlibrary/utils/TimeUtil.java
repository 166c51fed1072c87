package cn.ralvefen.commonlibrary.utils;

import java.util.Calendar;

public class TimeUtil {

    /**
     * Seconds since 1970 of the start of the given day (month 1-12) in the default time zone.
     */
    public static long getUnixTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 1000;
    }
}
