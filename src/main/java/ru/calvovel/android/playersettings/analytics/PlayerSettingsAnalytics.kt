/*
 * Sends a player-settings analytics event tagged with the current book and playback state.
 * trackEvent reads the latest art info snapshot from the holder, merges it with the caller's
 * interrupt, forward and back values into one parameter map, and hands that map with the event
 * name to the analytic manager.
 */
package ru.calvovel.android.playersettings.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.playerartinfo.PlayerArtInfoHolder
import ru.calvovel.android.playerartinfo.TimerDataModel

private const val BOOK_ID_PARAM = "book_id"
private const val BOOK_TYPE_PARAM = "book_type"
private const val IS_PREVIEW_PARAM = "is_preview"
private const val POSITION_PARAM = "position"
private const val SPEED_PARAM = "speed"
private const val TIMER_PARAM = "timer"
private const val TIMER_TIME_PARAM = "timer_time"
private const val DOWNLOAD_FLAG_PARAM = "download_flag"
private const val NETWORK_STANDART_PARAM = "network_standart"
private const val INTERRUPT_PARAM = "interrupt"
private const val FORWARD_PARAM = "forward"
private const val BACK_PARAM = "back"

class PlayerSettingsAnalytics(
    private val artInfoHolder: PlayerArtInfoHolder,
    private val analyticManager: AnalyticManager
) {

    fun trackEvent(eventName: String, interruptValue: Boolean, forwardValue: Int, backValue: Int) {
        // When the holder has no art info, the method returns at once and no event is sent.
        val artInfo = artInfoHolder.playerArtInfo.value ?: return
        buildMap {
            put(BOOK_ID_PARAM, artInfo.bookId)
            put(BOOK_TYPE_PARAM, artInfo.bookType.nameParam)
            put(IS_PREVIEW_PARAM, artInfo.isPreview)
            put(POSITION_PARAM, artInfo.positionInPercent)
            put(SPEED_PARAM, artInfo.speed)
            // The timer model is sent as its string form, so this key is present even when no
            // timer is running.
            put(TIMER_PARAM, artInfo.timerDataModel.toString())
            // Remaining time is reported only while the timer is running
            (artInfo.timerDataModel as? TimerDataModel.Active)?.let { put(TIMER_TIME_PARAM, it.secondsLeft) }
            put(DOWNLOAD_FLAG_PARAM, artInfo.isDownloaded)
            put(NETWORK_STANDART_PARAM, artInfo.networkType.toString())
            // The last three entries carry the caller's settings values unchanged.
            put(INTERRUPT_PARAM, interruptValue)
            put(FORWARD_PARAM, forwardValue)
            put(BACK_PARAM, backValue)
        }.also { params ->
            analyticManager.trackEvent(eventName, params)
        }
    }
}
