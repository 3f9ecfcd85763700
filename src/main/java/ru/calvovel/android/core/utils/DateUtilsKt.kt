/*
 * Parses and formats timestamps as epoch milliseconds, using one SimpleDateFormat per thread for
 * each pattern. parseDateWithFormat wraps a single attempt in an Either. parseDateFull and
 * parseDateToSec build on it: they report a failed parse to Crashlytics with the input and pattern
 * as custom keys, and fall back to the current time.
 */
@file:JvmName("DateUtilsKt")

package ru.calvovel.android.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val DATE_DAY_AND_MONTH_FULL = "dd MMMM"

/**
 * SimpleDateFormat holds mutable state while it works, so ThreadLocal gives each thread its own
 * instance, created on first get.
 */
private val dateFormatFull = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
    }
}

private val dateFormatToSec = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}

private val dateFormatToSecWithSeparator = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}

/**
 * Blank input becomes Right(null), not an error. Only ParseException and NumberFormatException
 * become Left; any other exception propagates. DateFormat.parse reads from the start and ignores
 * text after a match.
 */
fun parseDateWithFormat(date: String, dateFormat: SimpleDateFormat): Either<Exception, Long?> {
    return when {
        date.isBlank() -> Either.Right(null)
        else -> try {
            Either.Right(dateFormat.parse(date)?.time)
        } catch (e: ParseException) {
            Either.Left(e)
        } catch (e: NumberFormatException) {
            Either.Left(e)
        }
    }
}

/**
 * Formats in the JVM default time zone and appends that zone's offset.
 */
fun dateToString(dateTime: Long): String? {
    return dateFormatFull.get()?.format(Date(dateTime))
}

@Suppress("unused")
fun getDate(milliSeconds: Long): String? {
    return dateFormatFull.get()?.let { simpleDateFormat ->
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return simpleDateFormat.format(calendar.time)
    }
}

/**
 * Two cases give null here: the Left branch after logging, and a blank string's Right(null). Both
 * fall through the elvis to System.currentTimeMillis(), so a failure looks like the present
 * moment.
 */
fun parseDateFull(dateString: String): Long {
    return dateFormatFull.get()?.let { dateFormat ->
        parseDateWithFormat(dateString, dateFormat).let { result ->
            when (result) {
                is Either.Left -> {
                    dateFormatFull.get()?.let { dateFormat ->
                        FirebaseCrashlytics.getInstance().run {
                            setCustomKey("Date", dateString)
                            // The pattern recorded here is the dateFormatFull one,
                            // which is the format that was actually tried.
                            setCustomKey("Pattern", dateFormat.toPattern())
                            setCustomKey("non_fatal_priority", "error")
                            recordException(result.value)
                        }
                        null
                    }
                }
                is Either.Right -> result.value
            }
        }
    } ?: System.currentTimeMillis()
}

/**
 * Tries the space-separated pattern first, and the 'T' pattern only if that throws. When both
 * fail, the logged exception comes from the second attempt, but the Pattern key names the first.
 * Failure or blank input yields the current time.
 */
fun parseDateToSec(dateString: String): Long {
    return dateFormatToSec.get()?.let {
        parseDateWithFormat(dateString, it)
    }?.let {
        when (it) {
            is Either.Left -> dateFormatToSecWithSeparator.get()?.let { format ->
                parseDateWithFormat(dateString, format)
            }
            is Either.Right -> it
        }
    }?.let {
        when (it) {
            is Either.Left -> {
                dateFormatToSec.get()?.let { format ->
                    FirebaseCrashlytics.getInstance().run {
                        setCustomKey("Date", dateString)
                        setCustomKey("Pattern", format.toPattern())
                        setCustomKey("non_fatal_priority", "error")
                        recordException(it.value)
                    }
                    null
                }
            }
            is Either.Right -> it.value
        }
    } ?: System.currentTimeMillis()
}

/** The receiver form of [parseDateToSec], as its callers on date strings use it. */
@JvmName("parseDateStringToSec")
fun String.parseDateToSec(): Long = parseDateToSec(this)
