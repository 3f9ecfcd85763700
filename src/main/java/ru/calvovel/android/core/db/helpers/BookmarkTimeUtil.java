/*
 * Bookmark times are converted between Date and text with per-thread SimpleDateFormat instances,
 * because one SimpleDateFormat must not be shared across threads. The main pattern is ISO style
 * with a zone offset. Parsing falls back to a space-separated pattern without an offset, and an
 * empty or unparseable string yields the current time.
 */
package ru.calvovel.android.core.db.helpers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;

/**
 * Class used for database bookmark functionality
 */
public class BookmarkTimeUtil {

    public static final ThreadLocal dateFormatThreadLocal = new ThreadLocal() {
        @Override
        @NonNull
        public final Object initialValue() {
            return getDFDateFormat();
        }
    };

    public static final ThreadLocal fallbackDateFormatThreadLocal = new ThreadLocal() {
        @Override
        @NonNull
        public final Object initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    };

    public static String formatTime(Date date) {
        try {
            return ((DateFormat) dateFormatThreadLocal.get()).format(date);
        } catch (ArrayIndexOutOfBoundsException e) {
            KoinJavaComponent.<Logger>get(Logger.class).d(e);
            return getDFDateFormat().format(date);
        }
    }

    public static DateFormat getDFDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
    }

    public static Date parseTime(String bookmarkTime) {
        // Returned as is when the input is empty or neither pattern parses it, so callers get the
        // current time rather than null.
        Date result = new Date();
        if (TextUtils.isEmpty(bookmarkTime)) {
            return result;
        }
        try {
            return ((DateFormat) dateFormatThreadLocal.get()).parse(bookmarkTime);
        } catch (ParseException e1) {
            try {
                result = ((DateFormat) BookmarkTimeUtil.fallbackDateFormatThreadLocal.get()).parse(bookmarkTime);
            } catch (ParseException e2) {
                KoinJavaComponent.<Logger>get(Logger.class).e(e2, "error when parse bookmarkTime");
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e("Crash on parsing date current date is %s", bookmarkTime);
            throw e;
        }
        return result;
    }
}
