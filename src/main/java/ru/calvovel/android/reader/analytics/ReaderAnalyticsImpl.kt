/*
 * Reports each brightness gesture to AnalyticManager as one named event whose only parameter is
 * the art id, keyed book_id.
 */
package ru.calvovel.android.reader.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class ReaderAnalyticsImpl(private val analyticManager: AnalyticManager) : ReaderAnalytics {
    override fun trackBrightnessGestureEvent(artId: Long) {
        analyticManager.trackEvent(
            "reader_click_brightness",
            mapOf(
                "book_id" to artId
            )
        )
    }
}
