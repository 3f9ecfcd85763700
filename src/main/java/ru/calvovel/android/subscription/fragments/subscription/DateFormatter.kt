/*
 * Factory for SimpleDateFormat in the default locale, chosen by formatIndex; the two shared
 * factories yield a date-time pattern and a day.month.year pattern.
 */
package ru.calvovel.android.subscription.fragments.subscription

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatter(private val formatIndex: Int) : () -> SimpleDateFormat {
    // 0 creates the date-time format, 1 the date-only format
    override fun invoke(): SimpleDateFormat {
        // A new formatter is built on each call, so callers never share one SimpleDateFormat
        // instance.
        return when (formatIndex) {
            0 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            1 -> SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val DATE_TIME_FORMAT = DateFormatter(0)

        @JvmField
        val DATE_FORMAT = DateFormatter(1)
    }
}
