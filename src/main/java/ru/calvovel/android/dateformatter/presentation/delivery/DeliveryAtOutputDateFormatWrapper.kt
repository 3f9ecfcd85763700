/*
 * Formats a delivery date for display in the current locale. The year is shown only when the date
 * falls outside the current year, as `TimeUtils.isSameYear` decides.
 */
package ru.calvovel.android.dateformatter.presentation.delivery

import java.text.SimpleDateFormat
import java.util.Date

import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.currency.LTLocaleHelper

class DeliveryAtOutputDateFormatWrapper(
    private val localeHelper: LTLocaleHelper,
    private val timeUtils: TimeUtils,
) {
    fun getFormattedOutputDate(sourceDate: Date): String {
        // A new `SimpleDateFormat` is built on every call, so no formatter state is shared. In an
        // English locale, "d MMMM" yields output like "5 March".
        val outputDateFormat = SimpleDateFormat(
            if (timeUtils.isSameYear(sourceDate))
                DATE_FORMAT_WITHOUT_YEAR
            else
                DATE_FORMAT_WITH_YEAR,
            localeHelper.currentLocale)
        return outputDateFormat.format(sourceDate)
    }

    companion object {
        private const val DATE_FORMAT_WITHOUT_YEAR = "d MMMM"
        private const val DATE_FORMAT_WITH_YEAR = "d MMMM yyyy"
    }
}
