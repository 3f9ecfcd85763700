package ru.calvovel.android.core.utils.extensions

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

typealias Millis = Long

const val FOUNDATION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

const val CATALIT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

const val FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * Parses with the device default time zone and no offset, so "2020-01-01T00:00:00" yields a
 * different millis value on devices in different zones.
 */
@SuppressLint("SimpleDateFormat")
fun String.convertDateToMillis(): Millis? {
    val dateToParse = SimpleDateFormat(FOUNDATION_DATE_PATTERN)
    val result = try {
        dateToParse.parse(this)
    } catch (e: ParseException) {
        // Malformed input is reported to Crashlytics and turns into null rather than throwing.
        FirebaseCrashlytics.getInstance().recordException(
            IllegalArgumentException(
                "Can't convert date to millis",
                e
            )
        )
        null
    }
    return result?.time
}

/**
 * Converts a value like "2020-01-02T03:04:05" to "2020-01-02 03:04:05"; null or unparsable input
 * gives null.
 */
fun String?.toCatalitTimeFormat(): String? {
    if (this == null) return null
    @SuppressLint("SimpleDateFormat")
    val dateToParse = SimpleDateFormat(FOUNDATION_DATE_PATTERN)

    @SuppressLint("SimpleDateFormat")
    val dateToReturn = SimpleDateFormat(CATALIT_DATE_PATTERN)
    val result = try {
        dateToParse.parse(this)
    } catch (e: ParseException) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalArgumentException(
                "Can't transform foundation date to catalit date",
                e
            )
        )
        null
    }
    return result?.let { dateToReturn.format(it) }
}

/**
 * Parse date in these formats:
 * Foundation with time zone [FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE]
 * Foundation [FOUNDATION_DATE_PATTERN]
 * Catalit [CATALIT_DATE_PATTERN]
 *
 * @return date in [Date] format or null if date can't be parsed
 */
fun String?.toFoundationOrCatalitDate(locale: Locale): Date? {
    this ?: return null

    var result: Date?

    // dates with a time zone offset can only be parsed with
    // FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE
    result = runCatching {
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat(FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE, locale).parse(this)
        sdf
    }.getOrNull()

    // Patterns are tried from most to least specific; the offset pattern must come first because
    // the plain pattern would parse the leading part and drop the offset.
    result ?: run {
        result = runCatching {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat(FOUNDATION_DATE_PATTERN, locale).parse(this)
        }.getOrNull()
        // Only reached when neither foundation pattern matched; if the catalit pattern also fails
        // the result stays null.
        result ?: run {
            result = runCatching {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat(CATALIT_DATE_PATTERN, locale).parse(this)
            }.getOrNull()
        }
    }

    return result
}
