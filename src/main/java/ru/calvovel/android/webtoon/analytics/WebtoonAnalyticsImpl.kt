/*
 * Builds a map for each webtoon reader event and passes it to AnalyticManager under a fixed event
 * name. The chapter and upsale events send the same two keys: book id and art type. The
 * reading-time event also sends the seconds count and a date taken from TimeUtils.
 */
package ru.calvovel.android.webtoon.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.utils.time.TimeUtils

internal class WebtoonAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val timeUtils: TimeUtils
) : WebtoonAnalytics {
    override fun onNextChapterChanged(bookId: Long, artType: AnalyticArtType) {
        val event = mapOf(
            "book_id" to bookId,
            "book_type" to artType.nameParam
        )
        analyticManager.trackEvent(WebtoonAnalyticsConstants.NEXT_CHAPTER, event)
    }

    override fun onUpsalePageViewShown(bookId: Long, artType: AnalyticArtType) {
        val event = mapOf(
            "book_id" to bookId,
            "book_type" to artType.nameParam
        )
        analyticManager.trackEvent(WebtoonAnalyticsConstants.UPSALE_PAGE_VIEW, event)
    }

    /**
     * The date is read when this method runs, so it marks when the event was sent rather than when
     * reading began. The event name is given inline here rather than taken from
     * WebtoonAnalyticsConstants.
     */
    override fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType) {
        val event = mapOf(
            "book_id" to bookId,
            "time" to seconds,
            "date" to timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
            "art_type" to artType.nameParam
        )
        analyticManager.trackEvent("time_from_reader", event)
    }
}
