/*
 * Turns a millisecond timestamp into a day and month-name string, adding the year only when it
 * falls outside the current year.
 */
package ru.calvovel.android.commons.extensions

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.formatAsDateWithCurrentYearCheck(
    locale: Locale? = null
): String {
    val date = Date(this)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val year = calendar.get(Calendar.YEAR)
    val format = if (Calendar.getInstance().get(Calendar.YEAR) == year) {
        DAY_MONTH_NAME_FORMAT
    } else {
        DAY_MONTH_NAME_YEAR_FORMAT
    }
    return date.format(format, locale)
}
