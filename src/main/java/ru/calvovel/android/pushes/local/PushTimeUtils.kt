package ru.calvovel.android.pushes.local

import java.util.concurrent.TimeUnit

/**
 * Shortens a return push time for the short-period test mode: every day of waiting becomes one
 * minute, so a three-day delay fires after three minutes. A delay is converted as it is; a time
 * that lies in the future (an alarm's wall-clock time) keeps its start at now and only the part
 * still to wait is shortened.
 */
fun getConvertedReturnPushTime(time: Long): Long {
    val now = System.currentTimeMillis()
    return if (time > now) now + daysToMinutes(time - now) else daysToMinutes(time)
}

private fun daysToMinutes(millis: Long): Long = millis / TimeUnit.DAYS.toMinutes(1)
