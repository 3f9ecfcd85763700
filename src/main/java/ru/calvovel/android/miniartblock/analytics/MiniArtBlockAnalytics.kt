/*
 * Sends the mini reader open analytics event, combining the caller's book type, id and preview
 * flag with the current network type taken from NetworkChecker.
 */
package ru.calvovel.android.miniartblock.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.models.analytic.AnalyticArtType

class MiniArtBlockAnalytics(
    private val analyticManager: AnalyticManager,
    private val networkChecker: NetworkChecker
) {
    fun trackMiniReaderOpen(
        bookType: AnalyticArtType,
        bookId: Long,
        isPreview: Boolean
    ) {
        // The network type is read again on every call and sent as its string form, so it reflects
        // the connection at the moment the event fires.
        analyticManager.trackEvent(
            eventId = MiniArtBlockConstants.MINI_READER_OPEN,
            params = mapOf(
                "book_type" to bookType.nameParam,
                "book_id" to bookId,
                "is_preview" to isPreview,
                "network_standart" to networkChecker.networkType.toString()
            )
        )
    }
}
