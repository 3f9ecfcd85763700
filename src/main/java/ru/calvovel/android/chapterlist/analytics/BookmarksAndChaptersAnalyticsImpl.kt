/*
 * Reports bookmark and chapter events by building a parameter map from the book details and the
 * current network type, then handing it with the event name to the analytics wrapper.
 */
package ru.calvovel.android.chapterlist.analytics

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.commons.di.network.NetworkChecker

internal class BookmarksAndChaptersAnalyticsImpl(
    private val analyticWrapper: AnalyticWrapper,
    private val networkChecker: NetworkChecker,
) : BookmarksAndChaptersAnalytics {
    override fun trackBookmarksAndChaptersEvent(
        event: String,
        bookId: Long,
        bookType: String,
        positionInSeconds: Int?,
    ) {
        val params: MutableMap<String, Any> = mutableMapOf(
            "book_id" to bookId,
            "book_type" to bookType,
            "network_standart" to networkChecker.networkType.toString(),
        )
        // The position key is added only when non-null, so events without a position omit it; 95
        // is sent as "95".
        positionInSeconds?.let {
            params["position"] = it.toString()
        }
        analyticWrapper.trackEventInLitresTracker(event, params)
    }
}
