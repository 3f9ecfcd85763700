/*
 * Turns a date string into a short delivery label. Today, tomorrow and the day after tomorrow get
 * string resources, and other dates go through `DeliveryAtOutputDateFormatWrapper`. `formatDate`
 * returns only the date text, while `formatDeliveryAt` uses a separate set of day resources and
 * prefixes the delivery label.
 */
package ru.calvovel.android.dateformatter.presentation.delivery

import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.dateformatter.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class DeliveryDataFormatter(
    private val outputDateFormatWrapper: DeliveryAtOutputDateFormatWrapper,
    private val resourceProvider: ResourceProvider,
    private val timeUtils: TimeUtils,
) {

    /**
     * Returns null when `formatAsDate` yields null for the input, because the whole result sits
     * inside its `?.let`.
     */
    fun formatDate(sourceDateString : String) : String? {
        return sourceDateString.formatAsDate()?.let { date ->
            when {
                // Checks run in order, so the first matching relative-day resource wins. Any date
                // outside these three days falls back to the locale-formatted date.
                timeUtils.isToday(date.time) -> resourceProvider.getString(R.string.paperbook_today)
                timeUtils.isTomorrow(date.time) -> resourceProvider.getString(R.string.paperbook_tomorrow)
                timeUtils.isDayAfterTomorrow(date.time) -> resourceProvider.getString(R.string.paperbook_day_after_tomorrow)
                else -> outputDateFormatWrapper.getFormattedOutputDate(date)
            }
        }
    }

    /**
     * Uses the `paperbook_date_*` resources instead of those in `formatDate`, so the wording of
     * the two methods can differ.
     */
    fun formatDeliveryAt(sourceDateString: String): String? {
        val date = sourceDateString.formatAsDate()
        val formatInfo = date?.let {
            when {
                timeUtils.isToday(date.time) -> resourceProvider.getString(R.string.paperbook_date_today)
                timeUtils.isTomorrow(date.time) -> resourceProvider.getString(R.string.paperbook_date_tomorrow)
                timeUtils.isDayAfterTomorrow(date.time) -> resourceProvider.getString(R.string.paperbook_date_day_after_tomorrow)
                else -> outputDateFormatWrapper.getFormattedOutputDate(date)
            }
        }
        // The prefix and a single space are added only when a date was parsed. An unparseable
        // string gives null, not a bare prefix.
        return formatInfo?.let { info ->
            val deliveryStringPrefix = resourceProvider.getString(R.string.paperbook_delivery)
            "$deliveryStringPrefix $info"
        }
    }
}
