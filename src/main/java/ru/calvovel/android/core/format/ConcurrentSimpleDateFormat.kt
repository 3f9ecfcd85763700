/*
 * Gives each thread its own SimpleDateFormat built from the same pattern and locale, so format and
 * parse can be called from many threads without sharing one formatter instance.
 */
package ru.calvovel.android.core.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConcurrentSimpleDateFormat(private val pattern: String, private val locale: Locale) {

    /**
     * Each thread's formatter is created on that thread's first get.
     */
    private val threadLocalDateFormat: ThreadLocal<SimpleDateFormat?> =
        object : ThreadLocal<SimpleDateFormat?>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(pattern, locale)
            }
        }

    fun format(obj: Any?): String {
        return threadLocalDateFormat.get()?.format(obj)
            ?: throw IllegalStateException("SimpleDateFormat was not initialized")
    }

    fun parse(stringDate: String): Date? {
        return threadLocalDateFormat.get()?.parse(stringDate)
    }
}
