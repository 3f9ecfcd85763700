/*
 * Records a playback start position and analytics payload, then later reports to player analytics
 * how far playback advanced past that start. A remote config flag gates both steps.
 * startCollectingData must run before finishCollectingDataAndSendAnalytics, or nothing is sent.
 */
package ru.calvovel.android.playerx.timetracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.playerx.analytics.PpdAnalyticsData
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.remoteconfig.RemoteConfig

class PpdListenTracker(
    private val playerAnalytics: PlayerAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    remoteConfig: RemoteConfig
) {

    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    private var ppdAnalyticsData: PpdAnalyticsData? = null
    private var startPosition: Int = 0

    private val synchroMutex = Mutex()

    /**
     * Read once at construction, so later config changes don't affect this instance.
     */
    private val turnedOn: Boolean = remoteConfig.getBoolean(REMOTE_CONFIG_KEY)

    private fun trackConsumptionPpd(analyticsData: PpdAnalyticsData, hits: Long) {
        playerAnalytics.trackPlayerPpdStatistics(analyticsData, hits)
    }

    internal fun finishCollectingDataAndSendAnalytics(currentProgress: Long) {
        if (!turnedOn) {
            return
        }

        scope.launch {
            if (ppdAnalyticsData == null) return@launch
            synchroMutex.withLock {
                // Stored data is not cleared, so each later finish call reports again from the
                // same start.
                ppdAnalyticsData?.let {
                    // Only forward progress counts: start 30 and progress 90 send 60 hits, while
                    // progress at or below 30 sends nothing.
                    if (currentProgress > startPosition) {
                        trackConsumptionPpd(it, currentProgress - startPosition)
                    }
                }
            }
        }
    }

    internal fun startCollectingData(data: PpdAnalyticsData, startPosition: Int) {
        // A start of -1 is ignored, keeping any earlier data and position.
        if (startPosition != -1 && turnedOn) {
            this.startPosition = startPosition
            this.ppdAnalyticsData = data
        }
    }

    private companion object {
         const val REMOTE_CONFIG_KEY = "android_statistic_for_consumption"
    }
}
