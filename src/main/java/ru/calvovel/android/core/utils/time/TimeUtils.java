package ru.calvovel.android.core.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.utils.LTTimeUtils;

/**
 * Time helpers on the server-corrected clock of LTTimeUtils. Dates travel as ISO 8601 strings with
 * an offset ("2024-05-01T10:00:00+03:00"); the UTC forms carry "+00:00".
 */
public class TimeUtils {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    public long getCurrentTime() {
        return LTTimeUtils.getCurrentTime();
    }

    public void setServerTimeDiff(long diff) {
        LTTimeUtils.setServerTimeDiff(diff);
    }

    public String getCurrentDateAndTimeInIsoWithTimeZone() {
        return isoFormat(TimeZone.getDefault()).format(new Date(getCurrentTime()));
    }

    public String getCurrentTimeInUtc() {
        return isoFormat(TimeZone.getTimeZone("UTC")).format(new Date(getCurrentTime()));
    }

    /**
     * The same moment written in UTC, or null when the text is no ISO date.
     */
    public String convertTimeInUtc(String date) {
        Date parsed = parse(date);
        return parsed == null ? null : isoFormat(TimeZone.getTimeZone("UTC")).format(parsed);
    }

    /**
     * An unreadable date counts as the earliest one.
     */
    public TimeCompareModel compareTwoDatesInUtc(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        long left = a == null ? Long.MIN_VALUE : a.getTime();
        long right = b == null ? Long.MIN_VALUE : b.getTime();
        if (left > right) return TimeCompareModel.AFTER;
        if (left < right) return TimeCompareModel.BEFORE;
        return TimeCompareModel.EQUALS;
    }

    /**
     * Calendar days from today to the given ISO date (negative once it is past), or null when the
     * text is no ISO date.
     */
    public Long getDaysUntilDate(String date) {
        Date parsed = parse(date);
        if (parsed == null) return null;
        long diff = startOfDay(parsed.getTime()).getTimeInMillis() - startOfDay(getCurrentTime()).getTimeInMillis();
        return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    public int getYearFromMilliseconds(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    public boolean isCurrentYearTheSameAsTimestamp(long timestamp) {
        return getYearFromMilliseconds(timestamp) == getYearFromMilliseconds(getCurrentTime());
    }

    public boolean isSameYear(Date date) {
        return isCurrentYearTheSameAsTimestamp(date.getTime());
    }

    public boolean isCurrentDayTheSameAsTimestamp(long timestamp) {
        return daysFromToday(timestamp) == 0;
    }

    public boolean isToday(long timestamp) {
        return daysFromToday(timestamp) == 0;
    }

    public boolean isTomorrow(long timestamp) {
        return daysFromToday(timestamp) == 1;
    }

    public boolean isDayAfterTomorrow(long timestamp) {
        return daysFromToday(timestamp) == 2;
    }

    public boolean isMoreThanOneDayUntilNextYear() {
        Calendar now = calendar(getCurrentTime());
        return now.get(Calendar.DAY_OF_YEAR) < now.getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    public long getTimeRemainingBeforeMidnight() {
        long now = getCurrentTime();
        Calendar midnight = startOfDay(now);
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        return midnight.getTimeInMillis() - now;
    }

    private long daysFromToday(long timestamp) {
        Calendar today = startOfDay(getCurrentTime());
        Calendar day = startOfDay(timestamp);
        int days = 0;
        while (today.before(day) && days < 3) {
            today.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        if (today.getTimeInMillis() != day.getTimeInMillis()) return today.before(day) ? Long.MAX_VALUE : -1;
        return days;
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static Calendar startOfDay(long millis) {
        Calendar calendar = calendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static SimpleDateFormat isoFormat(TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        format.setTimeZone(zone);
        return format;
    }

    private static Date parse(String date) {
        if (date == null) return null;
        try {
            return isoFormat(TimeZone.getTimeZone("UTC")).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
