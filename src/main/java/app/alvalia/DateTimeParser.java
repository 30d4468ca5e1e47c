/*
 * Converts date-time text into epoch milliseconds and treats text without a zone as GMT+08:00.
 * parseTimestamp matches dateTimePattern and derives an offset in minutes from the zone group. It
 * then builds the wall-clock time on a strict UTC Calendar and subtracts that offset. Any mismatch
 * or invalid field gives null instead of an exception.
 */
package app.alvalia;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateTimeParser {

    /** 北京时间 (GMT+08:00) */
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");

    /**
     * 捕获 8 个 group：年、月、日、时、分、秒、毫秒、时区
     * <p>
     * 未带时区时按东八区处理。
     */
    public static final L5.h dateTimePattern = new L5.h(
            "(\\d{4})-(\\d{2})-(\\d{2})[ T](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?" + "(Z|[+-]\\d{2}:\\d{2})?"
    );

    /**
     * Matches a month-day time form with no year, MM-dd HH:mm with optional seconds.
     */
    public static final L5.h shortDatePattern = new L5.h("\\d{2}-\\d{2} \\d{2}:\\d{2}(?::\\d{2})?");


    /**
     * Returns null when the text does not match, when the zone has hours over 23 or minutes over
     * 59, or when a field is out of range.
     */
    public static Long parseTimestamp(String str) {
        L5.f_2 match = dateTimePattern.c(str);
        if (match == null) {
            return null;
        }
        // Groups are read by index 1 to 8, and the code expects an absent optional group to come
        // back as an empty string.
        List groups = match.a();
        try {
            String zone = (String) groups.get(8);
            int length = zone.length();
            int offsetMinutes = 0;
            if (length == 0) {
                offsetMinutes = 8 * 60;
            } else if (zone.equals("Z")) {
                offsetMinutes = 0;
            } else {
                // For "+05:30" the hours come from characters 1–2 and the minutes from 4–5, giving
                // 330 minutes; "-03:00" gives -180.
                String hoursText = zone.substring(1, 3);
                int hours = Integer.parseInt(hoursText);
                String minutesText = zone.substring(4, 6);
                int minutes = Integer.parseInt(minutesText);
                if (hours > 23 || minutes > 59) {
                    return null;
                }
                offsetMinutes = (zone.charAt(0) == '-' ? -1 : 1) * ((hours * 60) + minutes);
            }
            // clear() empties every field of the current time, and non-lenient mode makes
            // out-of-range values such as month 13 throw when the time is computed; that
            // IllegalArgumentException, like a NumberFormatException, is caught below.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
            calendar.clear();
            calendar.setLenient(false);
            String seconds = (String) groups.get(6);
            // Month is decremented because Calendar months start at zero, and absent seconds
            // become 0.
            calendar.set(Integer.parseInt((String) groups.get(1)), Integer.parseInt((String) groups.get(2)) - 1, Integer.parseInt((String) groups.get(3)), Integer.parseInt((String) groups.get(4)), Integer.parseInt((String) groups.get(5)), Integer.parseInt(seconds.length() == 0 ? "0" : seconds));
            // 毫秒右侧补 0 至三位，如 "5" → "500"
            StringBuilder millis = new StringBuilder((String) groups.get(7));
            while (millis.length() < 3) {
                millis.append('0');
            }
            // Field 14 is Calendar.MILLISECOND.
            calendar.set(14, Integer.parseInt(millis.toString()));
            // The wall time was read as UTC, so subtracting the offset gives the real instant:
            // 10:00 with no zone becomes 02:00 UTC.
            return Long.valueOf(calendar.getTimeInMillis() - (offsetMinutes * 60000L));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
