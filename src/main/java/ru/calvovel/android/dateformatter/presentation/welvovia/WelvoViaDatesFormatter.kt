/*
 * Formats account-related dates into display text using the current locale. A created-at value
 * goes through `parseDateToSec` and a fixed `dd.MM.yyyy` formatter. An expires-at value is handed
 * to `formatAsDate` with a dashed year-month-day pattern and a day-and-full-month pattern.
 */
package ru.calvovel.android.dateformatter.presentation.welvovia

import java.text.SimpleDateFormat

import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper

class WelvoViaDatesFormatter(
    private val localeHelper: LTLocaleHelper,
) {

    /**
     * The pattern's locale is taken once, at construction. A later locale change does not affect
     * this formatter.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", localeHelper.currentLocale)

    /**
     * Whatever `parseDateToSec` returns is passed straight to `SimpleDateFormat.format`, and the
     * result is rendered as two-digit day, month and four-digit year.
     */
    fun formatCreatedAt(date: String): String {
        val secondsDate = parseDateToSec(date)
        return dateFormat.format(secondsDate)
    }

    /**
     * The result has no year, so dates in different years can produce the same text.
     */
    fun formatExpiresAt(date: String): String {
        return date.formatAsDate(DATE_FORMAT_WITHOUT_YEAR, DEFAULT_INPUT_DATE_FORMAT_WITH_DASHES, localeHelper.currentLocale)
    }

    companion object {
        private const val DATE_FORMAT_WITHOUT_YEAR = "d MMMM"
        private const val DEFAULT_INPUT_DATE_FORMAT_WITH_DASHES = "yyyy-MM-dd"
    }
}
