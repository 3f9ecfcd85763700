/*
 * Sends reader time as a time_from_reader event carrying the book id, seconds, art type name and a
 * timestamp.
 */
package ru.calvovel.android.shared.reader.consumption

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.utils.time.TimeUtils

class ReaderConsumptionAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val timeUtils: TimeUtils,
) : ReaderConsumptionAnalytics {
    override fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType) {
        val params: Map<String, Any> = mapOf(
            Pair("book_id", bookId),
            Pair("time", seconds),
            Pair("date", timeUtils.getCurrentDateAndTimeInIsoWithTimeZone()),
            Pair("art_type", artType.nameParam)
        )
        analyticManager.trackEvent("time_from_reader", params)
    }
}
