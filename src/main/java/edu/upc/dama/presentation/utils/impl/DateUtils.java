/*
 * Turns dates into display strings. One path reparses a text date from one SimpleDateFormat
 * pattern into another. The others split an epoch-millisecond value into Calendar fields in the
 * default time zone and assemble day, month, year, hour and minute text, padding with a leading
 * zero by hand. Every method is static and shares the separator and padding constants, and each
 * formatting call builds its own formatter or Calendar.
 */
package edu.upc.dama.presentation.utils.impl;

import edu.upc.dama.presentation.logger.impl.LoggerUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    //Constants
    public static final String ORIGIN_FORMAT = "dd-MM-yy";
    /**
     * Day and month names come out in the default locale, with a short day name, an unpadded day,
     * a short month and a four-digit year.
     */
    public static final String TARGET_FORMAT = "EEE, d MMM yyyy";
    //Constants
    private static final String TAG = DateUtils.class.getSimpleName();
    private static final String DATE_SEP_SPACE = " ";
    private static final String DATE_SEP_SLASH = "/";
    private static final String TIME_SEP = ":";
    private static final String FILLER = "0";
    /**
     * Any value below this gets FILLER in front, so hours, minutes, days and months print as two
     * digits.
     */
    private static final int NUMBER_TEN = 10;

    //Validate origin date
    public static boolean isValidString(String date) {
        // Only null and "" are rejected; whitespace-only text passes, unlike
        // StringUtils.isValidAndNotEmpty, which trims first.
        return date != null && date.length() > 0;
    }

    //Get date formatted
    public static String getDateFormatted(String originDate) {
        return getDateFormatted(originDate, ORIGIN_FORMAT, TARGET_FORMAT);
    }

    //Get date formatted
    public static String getDateFormatted(String originDate, String originFormat, String targetFormat) {
        // These formatters use the default locale, and a malformed pattern throws here, before the
        // try below, so it reaches the caller.
        SimpleDateFormat sdfOriginDate = new SimpleDateFormat(originFormat);
        SimpleDateFormat sdfTargetDate = new SimpleDateFormat(targetFormat);
        try {
            // Null or empty input skips parsing and yields an empty string.
            if (isValidString(originDate))
                return sdfTargetDate.format(sdfOriginDate.parse(originDate));
            else
                return "";
        } catch (Exception e) {
            // When the input does not match originFormat, the input itself is returned unchanged
            // rather than an empty string.
            LoggerUtils.logError(TAG, "getDateFormatted()", e);
            return originDate;
        }
    }

    //Date formatted with time
    public static String getDateFormatted(long dateInMillis) {
        // Output is the unpadded day, the full month name, the year, then the zero-padded 24-hour
        // time, all space-separated.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        StringBuilder sb = new StringBuilder();
        //Day
        int day = calendar.get(Calendar.DATE);
        sb.append(day).append(DATE_SEP_SPACE);
        //Month
        sb.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())).append(DATE_SEP_SPACE);
        //Year
        sb.append(calendar.get(Calendar.YEAR)).append(DATE_SEP_SPACE);
        //Hour
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0 to 23, so hour 9 prints as "09" and hour 14 stays "14".
        sb.append(hour >= NUMBER_TEN ? String.valueOf(hour) : FILLER + hour).append(TIME_SEP);
        //Minutes
        int minutes = calendar.get(Calendar.MINUTE);
        sb.append(minutes >= NUMBER_TEN ? String.valueOf(minutes) : FILLER + minutes);
        return sb.toString();
    }

    //Get day formatted
    public static String getDayFormatted(long dateInMillis) {
        // Same day, month name and year as the timed variant, without the time part.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        StringBuilder sb = new StringBuilder();
        //Day
        int day = calendar.get(Calendar.DATE);
        sb.append(day).append(DATE_SEP_SPACE);
        //Month
        sb.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())).append(DATE_SEP_SPACE);
        //Year
        sb.append(calendar.get(Calendar.YEAR));
        return sb.toString();
    }

    //Get day formatted
    public static String getDayFormattedShort(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        StringBuilder sb = new StringBuilder();
        //Day
        int day = calendar.get(Calendar.DATE);
        // Day and month are zero-padded and slash-separated: day 5 of month 3 gives "05/03/"
        // followed by the year.
        sb.append(day >= NUMBER_TEN ? String.valueOf(day) : FILLER + day).append(DATE_SEP_SLASH);
        //Month
        int month = calendar.get(Calendar.MONTH) + 1;
        sb.append(month >= NUMBER_TEN ? String.valueOf(month) : FILLER + month).append(DATE_SEP_SLASH);
        //Year
        sb.append(calendar.get(Calendar.YEAR));
        return sb.toString();
    }

    //Get hour formatted
    public static String getHourFormatted(long dateInMillis) {
        // Only the padded 24-hour time is returned: 9:05 gives "09:05" and midnight gives "00:00".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        StringBuilder sb = new StringBuilder();
        //Hour
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        sb.append(hour >= NUMBER_TEN ? String.valueOf(hour) : FILLER + hour).append(TIME_SEP);
        //Minutes
        int minutes = calendar.get(Calendar.MINUTE);
        sb.append(minutes >= NUMBER_TEN ? String.valueOf(minutes) : FILLER + minutes);
        return sb.toString();
    }


}
