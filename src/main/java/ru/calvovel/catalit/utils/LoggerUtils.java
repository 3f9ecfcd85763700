/*
 * Holds shared string constants: a tag prefix for support logs and keys, named for Crashlytics,
 * for attaching user, book, author, info, purchase and redirect details to crash reports.
 */
package ru.calvovel.catalit.utils;

public class LoggerUtils {
    public static final String SUPPORT_LOG_TAG = "logs4support:";

    public static final String CRASHLYTICS_USER_ID = "user_id";
    public static final String CRASHLYTICS_USER_LOGIN = "user_login";
    public static final String CRASHLYTICS_BOOK_ID = "book_id";
    public static final String CRASHLYTICS_AUTHOR_ID = "author_id";
    public static final String CRASHLYTICS_INFO = "info";
    public static final String CRASHLYTICS_INFO_CODE = "info_code";
    /**
     * Two of these values contain spaces and are used exactly as written.
     */
    public static final String CRASHLYTICS_MTYPE = "purchase type";
    public static final String CRASHLYTICS_FROM = "redirect from";
}
