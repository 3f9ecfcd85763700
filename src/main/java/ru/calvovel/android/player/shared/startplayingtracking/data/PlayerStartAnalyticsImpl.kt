/*
 * Sends player analytics events through the analytic manager, gating some of them behind one
 * remote config boolean. Fail, pause and start events go out only when that flag is on, while stop
 * and first-play events are sent unconditionally. Parameter maps are passed through unchanged,
 * except for pause, which assembles its own from typed arguments.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.remoteconfig.RemoteConfig

class PlayerStartAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val remoteConfig: RemoteConfig
) : PlayerStartAnalytics {

    /**
     * Queried on every gated call rather than cached in this class.
     */
    private fun isTurnedOn(): Boolean {
        return remoteConfig.getBoolean("android_player_start_fail")
    }

    override fun trackPlayerFail(params: Map<String, Any>) {
        if (isTurnedOn()) {
            analyticManager.trackEvent("player_start_fail", params)
        }
    }

    override fun trackPlayerPause(
        bookId: Long,
        bookType: BookType,
        isFreeFragment: Boolean,
        networkType: String,
        playerClickSource: PlayerClickSource
    ) {
        if (isTurnedOn()) {
            // Book type is sent as its toString text and the click source as its value property;
            // the free-fragment flag goes under the preview key.
            val params = mapOf<String, Any>(
                "book_id" to bookId,
                "book_type" to bookType.toString(),
                "is_preview" to isFreeFragment,
                "network_standart" to networkType,
                "click_source" to playerClickSource.value
            )
            analyticManager.trackEvent("player_pause", params)
        }
    }

    override fun trackPlayerStart(params: Map<String, Any>) {
        if (isTurnedOn()) {
            analyticManager.trackEvent("player_start", params)
        }
    }

    override fun trackPlayerStopAndClean(params: Map<String, Any>) {
        // Unlike fail, pause and start, this event ignores the remote flag.
        analyticManager.trackEvent("player_stop", params)
    }

    override fun trackStartPlayingEvent(params: Map<String, Any>) {
        analyticManager.trackEvent("first_start_play_book", params)
    }
}
