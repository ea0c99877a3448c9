/*
 * Stand-in for the maker's date helper, in the JVM's time zone.
 */
package cn.com.talrevex.wolf.utils;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * That day at 00:00:00.000.
     */
    public static Date getDayDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * The same time of day, days later (or earlier when negative).
     */
    public static Date daysAddOrSub(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * That day at 23:59:59.999.
     */
    public static Date getEndTime(Date date) {
        return new Date(daysAddOrSub(getDayDate(date), 1).getTime() - 1);
    }
}
