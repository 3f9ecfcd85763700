/*
 * Turns mini-player actions into analytics events. Each public method maps the BookPlayerX to
 * MiniPlayerAnalyticsData. trackMiniPlayerEvent then merges book id, type, preview flag and the
 * current network type with any extra params, and passes the map to analyticWrapper. The rewind
 * handler also reads the sleep timer through getTimerData. Opening the player also starts the
 * PlayerOpen feedback campaign once the event has been sent.
 */
package ru.calvovel.android.playerx.analytics.miniplayer

import java.util.concurrent.TimeUnit

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.playerx.analytics.models.TimerDataModel
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase

/**
 * Mini player analytics implementation
 *
 * @property networkChecker provides the current network type
 * @property analyticWrapper receives the tracked events
 * @property startCampaignUseCase starts the feedback campaign on player open
 * @property getTimerDataUseCase provides the current timer state
 */
internal class MiniPlayerAnalyticsImpl(
    private val networkChecker: NetworkChecker,
    private val analyticWrapper: AnalyticWrapper,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val getTimerDataUseCase: GetTimerDataUseCase
) : MiniPlayerAnalytics {

    /**
     * Reduces the use case's timer state to one of three models. The until-end flag wins even when
     * a duration is also selected, and a missing secondsLeft becomes 0.
     */
    private fun getTimerData(): TimerDataModel {
        val timerData = getTimerDataUseCase()

        return when {
            timerData.timerUntilEndChapter ->
                TimerDataModel.Active.ActiveUntilEnd(
                    timerData.secondsLeft ?: 0
                )
            // The selected duration is truncated from millis to whole seconds, so 90500 ms gives
            // 90.
            timerData.selectedTimerDurationInMillis != null ->
                TimerDataModel.Active.CertainTime(
                    timerData.secondsLeft ?: 0,
                    TimeUnit.MILLISECONDS.toSeconds(
                        timerData.selectedTimerDurationInMillis ?: 0
                    )
                )
            else -> TimerDataModel.None
        }
    }

    /**
     * Any podcast book is reported as BOOK_TYPE_PODCAST and everything else as BOOK_TYPE_AUDIO,
     * while isFragment() supplies the preview flag.
     */
    private fun BookPlayerX.mapToAnalyticsData(): MiniPlayerAnalyticsData =
        MiniPlayerAnalyticsData(
            bookId = book.hubId,
            isPreview = isFragment(),
            bookType = if (book.isAnyPodcast) BookType.BOOK_TYPE_PODCAST.toString() else BookType.BOOK_TYPE_AUDIO.toString()
        )

    private fun trackMiniPlayerEvent(
        event: String,
        data: MiniPlayerAnalyticsData,
        additionalParams: Map<String, Any> = emptyMap()
    ) {
        // Map addition lets additionalParams override any of these four base keys on a clash,
        // because entries on the right win.
        val params = mapOf(
            MiniPlayerParams.BOOK_ID to data.bookId,
            MiniPlayerParams.BOOK_TYPE to data.bookType,
            MiniPlayerParams.IS_PREVIEW to data.isPreview,
            MiniPlayerParams.NETWORK_STANDART to networkChecker.networkType.toString()
        ) + additionalParams

        analyticWrapper.trackEvent(event, params)
    }

    override fun trackMiniPlayerButtonPausePlay(buttonState: PlayPauseButtonViewState, bookPlayerX: BookPlayerX) {
        // State PLAY is logged as a pause click and PAUSE as a play click, and any other state
        // logs nothing.
        when (buttonState) {
            PlayPauseButtonViewState.PLAY -> {
                trackMiniPlayerEvent(MiniPlayerEvents.MINIPLAYER_BUTTON_PAUSE_CLICK, bookPlayerX.mapToAnalyticsData())
            }
            PlayPauseButtonViewState.PAUSE -> {
                trackMiniPlayerEvent(MiniPlayerEvents.MINIPLAYER_BUTTON_PLAY_CLICK, bookPlayerX.mapToAnalyticsData())
            }
            else -> {

            }
        }
    }

    override fun trackMiniPlayerOpen(bookPlayerX: BookPlayerX) {
        trackMiniPlayerEvent(MiniPlayerEvents.MINIPLAYER_OPEN, bookPlayerX.mapToAnalyticsData())
        // The campaign starts only after trackEvent has returned for the open event.
        startCampaignUseCase.invoke(IxreNiaCampaign.PlayerOpen())
    }

    override fun trackMiniPlayerRewindClick(bookPlayerX: BookPlayerX, currentSpeed: Float) {
        val timerData = getTimerData()
        val data = bookPlayerX.mapToAnalyticsData()

        // Position falls back to 0f when the book has no listen position, and timer holds the
        // model's toString, so its text depends on TimerDataModel.
        val miniPlayerRewindParams = mapOf(
            "speed" to currentSpeed,
            "position" to (bookPlayerX.book.listenPosition?.percent ?: 0f),
            "download_flag" to bookPlayerX.book.isDownloaded,
            "timer" to timerData.toString()
        ).toMutableMap()

        // timer_time is added only for an active timer, carrying its seconds left; with no timer
        // the key is absent.
        if (timerData is TimerDataModel.Active) {
            miniPlayerRewindParams["timer_time"] = timerData.secondsLeft
        }


        trackMiniPlayerEvent(MiniPlayerEvents.MINIPLAYER_BUTTON_REWIND_CLICK, data, miniPlayerRewindParams)
    }

    override fun trackPlayerRollUpClick(bookPlayerX: BookPlayerX) {
        trackMiniPlayerEvent(MiniPlayerEvents.PLAYER_ROLL_UP_CLICK, bookPlayerX.mapToAnalyticsData())
    }
}
