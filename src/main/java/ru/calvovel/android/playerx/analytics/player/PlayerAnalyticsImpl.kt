/*
 * Turns player actions into analytics events. Most are sent through the wrapper's
 * trackEventInLitresTracker, player opening through its general trackEvent, and Android Auto
 * connection straight to the Firebase tracker. Generic player events start from a parameter set
 * the params factory builds from the book, speed and position. The caller's exclusions are applied
 * to that set, then its extras are added. The class keeps no state of its own between calls.
 */
package ru.calvovel.android.playerx.analytics.player

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.core.models.NetworkType
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.playerx.analytics.models.TimerDataModel

class PlayerAnalyticsImpl(
    private val analyticWrapper: AnalyticWrapper,
    private val timeUtils: TimeUtils,
    private val firebaseTracker: FirebaseTracker,
    private val accountProvider: AccountProvider,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val playerAnalyticsParamsFactory: PlayerAnalyticsParamsFactory
) : PlayerAnalytics {

    /**
     * Every value is a string, and every key is present except source_internal, which is left out
     * when no source is given. Example: a non-draft preview gives is_draft "0" but is_preview
     * "true", since the two flags are encoded differently.
     */
    private fun getPlayerParams(
        bookId: String,
        bookType: BookType,
        isFreeFragment: Boolean,
        networkType: NetworkType,
        sourceInternal: SourceInternal?,
        isDraft: Boolean
    ): Map<String, String> = buildMap {
        this["book_id"] = bookId
        this["art_type"] = bookType.toString()
        this["is_preview"] = isFreeFragment.toString()
        this["network_standart"] = networkType.toString()
        if (sourceInternal != null) this["source_internal"] = sourceInternal.nameParam
        this["is_draft"] = if (isDraft) "1" else "0"
    }

    override fun trackPlayerOpen(
        bookId: String,
        bookType: BookType,
        isFreeFragment: Boolean,
        networkType: NetworkType,
        sourceInternal: SourceInternal?,
        isDraft: Boolean
    ) {
        analyticWrapper.trackEvent(
            "player_open",
            getPlayerParams(
                bookId,
                bookType,
                isFreeFragment,
                networkType,
                sourceInternal,
                isDraft
            )
        )
        // Runs after the event has been sent, on every opening, whatever the draft or preview
        // state.
        startCampaignUseCase(IxreNiaCampaign.PlayerOpen())
    }

    override fun trackPlayerEvent(
        playerEvent: String,
        bookObject: BookPlayerX,
        speed: Float,
        totalContentPosition: TotalContentPosition?,
        additionalParams: Map<String, String>,
        excludeParamsFromDefault: Set<String>
    ) {
        // Inside run, the speed argument shadows the factory result's property, so this.speed
        // below is needed to send the factory's value.
        val params = playerAnalyticsParamsFactory.create(
            bookObject,
            speed,
            totalContentPosition
        ).run {
            // The map is typed Any, so position, speed and the flags are sent as their own types
            // rather than as strings.
            mutableMapOf<String, Any>(
                "book_type" to bookType.toString(),
                "book_id" to bookId,
                "is_preview" to isPreview,
                "download_flag" to isDownloaded,
                "network_standart" to networkType.toString(),
                "position" to positionInPercent,
                "speed" to this.speed,
                "timer" to timer.toString()
            ).apply {
                // Exclusions touch only these defaults. An excluded key passed in additionalParams
                // is still sent, and an extra with a default key replaces the default value.
                excludeParamsFromDefault.forEach(this::remove)

                putAll(additionalParams)

                // timer_time is put after the extras, so for an active timer it overrides any
                // caller value and ignores exclusions. Example: CertainTime with selectedTime 1800
                // and 120 seconds left sends timer "1800" and timer_time 120.
                when(timer) {
                    is TimerDataModel.Active -> {
                        put("timer_time", (timer as TimerDataModel.Active).secondsLeft)
                    }
                    // Without an active timer, timer_time is absent unless an extra supplies it.
                    TimerDataModel.None -> {/*do nothing*/}
                }
            }
        }

        analyticWrapper.trackEventInLitresTracker(playerEvent, params)
    }

    override fun trackAudioBookFinished(artType: AnalyticArtType, bookId: Long) {
        val params = mapOf(
            Pair("art_type", artType.nameParam),
            Pair("book_id", bookId),
            Pair("source", SourceInternal.Player.nameParam)
        )
        analyticWrapper.trackEventInLitresTracker("mark_as_read_click", params)
    }

    override fun trackAndroidAutoConnected() {
        // With no user or no userId, the event is still sent, but with an empty parameter map.
        val accountUserId = accountProvider.user?.userId
        val params = mutableMapOf<String, Any>().apply {
            if (accountUserId != null) {
                this["user_id"] = accountUserId
            }
        }
        firebaseTracker.trackEvent("android_auto_connect", params)
    }

    override fun trackPlayerFragmentEnd(bookId: Long) {
        // This event uses the key id, not book_id as the other events do.
        analyticWrapper.trackEventInLitresTracker(
            "listen_fragment_end",
            mapOf("id" to bookId)
        )
    }

    override fun trackSelveNix(bookId: Long, seconds: Int, artType: AnalyticArtType) {
        // The date is read when this method runs, in ISO form with time zone, so it reflects
        // report time.
        val date = timeUtils.getCurrentDateAndTimeInIsoWithTimeZone()
        val params = mapOf(
            Pair("book_id", bookId),
            Pair("time", seconds),
            Pair("date", date),
            Pair("art_type", artType.nameParam)
        )
        analyticWrapper.trackEventInLitresTracker("time_from_player", params)
    }

}
