/*
 * Converts between the T-separated and space-separated date-time patterns with SimpleDateFormat.
 * The first two helpers report a ParseException to Crashlytics and return null. The last one
 * reports nothing and falls back from one pattern to the other.
 */
package ru.calvovel.android.core.utils.extensions

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val CATALIT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

const val FOUNDATION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

const val FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * Converting foundation date to millis
 */
@SuppressLint("SimpleDateFormat")
fun String.convertDateToMillis() = try {
    // No locale or time zone is given, so parsing uses the device defaults and the millis depend
    // on them.
    val dateFormat = SimpleDateFormat(FOUNDATION_DATE_PATTERN)
    dateFormat.parse(this)
} catch (ex: ParseException) {
    FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Can't convert date to millis", ex))
    null
}?.time

fun String?.toCatalitTimeFormat(): String? {
    if (this == null) return null
    val foundationFormat = SimpleDateFormat(FOUNDATION_DATE_PATTERN)
    val catalitFormat = SimpleDateFormat(CATALIT_DATE_PATTERN)
    return try {
        val date = foundationFormat.parse(this)
        // Reformats with a space in place of T: 2021-03-04T05:06:07 becomes 2021-03-04 05:06:07.
        date?.let { catalitFormat.format(it) }
    } catch (e: ParseException) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalArgumentException("Can't transform foundation date to catalit date", e)
        )
        null
    }
}

/**
 * Converting from foundation format or catalit one
 */
fun String?.toFoundationOrCatalitDate(locale: Locale): Date? {
    if (this == null) return null
    val foundationLocalFormat = SimpleDateFormat(FOUNDATION_DATE_PATTERN, locale)
    val catalitFormat = SimpleDateFormat(CATALIT_DATE_PATTERN, locale)
    // runCatching catches any exception, so a string that matches neither pattern yields null and
    // nothing is recorded.
    return runCatching {
        foundationLocalFormat.parse(this)
    }.getOrNull()
        .takeIf { it != null }
        ?: runCatching {
            catalitFormat.parse(this)
        }.getOrNull()
}
