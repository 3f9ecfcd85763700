/*
 * Converts bookmark timestamps between Date and text, writing an ISO-style form with a zone offset
 * and reading either that or a plain date-time.
 */
package ru.calvovel.android.player.additional;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BookmarkTimeUtil {

    public static DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    public static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static String formatTime(Date dateTime) {
        return isoDateFormat.format(dateTime);
    }

    /**
     * Never returns null: empty or null text gives the current time, and text matching neither
     * format is logged and also gives the time taken on entry; the offsetless fallback reads in
     * the device's default zone.
     */
    public static Date parseTime(String time) {
        Date date = new Date();
        if (android.text.TextUtils.isEmpty(time)) {
            return date;
        }
        try {
            date = isoDateFormat.parse(time);
        } catch (ParseException e) {
            try {
                date = dateTimeFormat.parse(time);
            } catch (ParseException e1) {
                Timber.e(e1, "error when parse bookmarkTime");
            }
        }
        return date;
    }

}
