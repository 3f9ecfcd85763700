/*
 * Sends the reader time as a single time_from_reader event with the book id, the seconds, the art
 * type's nameParam and the current date and time in ISO form with time zone. The timestamp is
 * taken when the event is sent, not when the reading happened.
 */
package ru.calvovel.android.reader.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.utils.time.TimeUtils

class ReaderConsumptionAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val timeUtils: TimeUtils
) : ReaderConsumptionAnalytics {
    override fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType) {
        analyticManager.trackEvent(
            eventId = "time_from_reader",
            params = mapOf(
                "book_id" to bookId,
                "time" to seconds,
                "date" to timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
                "art_type" to artType.nameParam
            )
        )
    }
}
