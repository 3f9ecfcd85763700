/*
 * Sends analytics events while a book fragment plays: a start event at 0%, milestone events at 25,
 * 50 and 75% progress, and an end event plus a 100% event when playback reaches the ended state.
 * Position updates from the player feed trackPercentageOfListening, which turns each into a whole
 * percentage and sends each milestone once, remembered by boolean flags. A watcher on the
 * repository's book flow clears all flags when the current book's hubId differs from the previous
 * one, so a newly opened fragment is tracked again. Events go out only when the user lookup yields
 * a userId.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.playerx.watchContentPosition
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class FragmentTrackerInteractor(
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val analyticManager: AnalyticManager,
    private val appsFlyerEventParamsBuilder: AppsFlyerEventParamsBuilder,
    private val getUserUseCase: GetUserUseCase,
    private val playerAnalytics: PlayerAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    logger: Logger,
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    /**
     * Runs the end-of-fragment sends off the playback callback, on the IO dispatcher.
     */
    private val bgScope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * Each flag marks one event as already sent for the current book and is cleared only by
     * subscribeOnNewBook.
     */
    private var isAlreadyTrackedStartListenFragment = false
    @Volatile
    private var isAlreadyTrackedFragmentFinish = false
    private var isAlreadyTrackedQuarter = false
    private var isAlreadyTrackedHalf = false
    private var isAlreadyTrackedHalfAndQuarter = false

    /**
     * A null userId sends nothing, yet callers still set their flag, so that milestone is not
     * retried for this book.
     */
    private fun sendFragmentAnalyticsEvent(eventId: String, userId: Long?, contentId: Long, percent: Int? = null) {
        userId?.let { analyticManager.trackEvent(eventId, appsFlyerEventParamsBuilder.fragmentParams(contentId, it, percent)) }
    }

    /**
     * The reset needs a non-null current book; going from a book to no book keeps the flags.
     */
    private fun subscribeOnNewBook() {
        bookPlayerXRepository.bookPlayerXFlow.observeHistory { history ->
            if (history.current != null) {
                // A different book was opened: reset all tracking flags
                if (history.current?.book?.hubId != history.previous?.book?.hubId) {
                    isAlreadyTrackedQuarter = false
                    isAlreadyTrackedHalf = false
                    isAlreadyTrackedHalfAndQuarter = false
                    isAlreadyTrackedStartListenFragment = false
                    isAlreadyTrackedFragmentFinish = false
                }
            }
        }
    }

    private fun subscribeOnProgress() {
        player.watchContentPosition().observe {
            // Negative positions are skipped so they never count toward a milestone.
            if (it.positionInSec >= 0) trackPercentageOfListening(it)
        }
    }

    private suspend fun trackPercentageOfListening(contentPosition: ContentPosition) {
        // With no book in the repository, or a book that is not a fragment, the update is ignored.
        val bookPlayerX: BookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return
        if (bookPlayerX.isFragment()) {
            // The percentage is truncated, not rounded: 31 s of 120 s gives 25.83, which becomes
            // 25 and matches the quarter case. A milestone needs an update that lands inside its
            // one-percent band, so seeking past the whole band skips it.
            val listeningBookProgress = (contentPosition.positionInSec / contentPosition.durationInSec.toFloat() * 100).toInt()

            // Only the first matching branch runs, so one update sends at most one event.
            when {
                (listeningBookProgress == ZERO_PERCENT && !isAlreadyTrackedStartListenFragment) -> {
                    sendFragmentAnalyticsEvent("start_listen_fragment", getUserUseCase()?.userId, bookPlayerX.book.hubId)
                    isAlreadyTrackedStartListenFragment = true
                }
                (listeningBookProgress == QUARTER_PERCENT && !isAlreadyTrackedQuarter) -> {
                    sendFragmentAnalyticsEvent(
                        "percentage_of_listen",
                        getUserUseCase()?.userId,
                        bookPlayerX.book.hubId,
                        listeningBookProgress
                    )
                    isAlreadyTrackedQuarter = true
                }
                (listeningBookProgress == HALF_HUNDRED_PERCENT && !isAlreadyTrackedHalf) -> {
                    sendFragmentAnalyticsEvent(
                        "percentage_of_listen",
                        getUserUseCase()?.userId,
                        bookPlayerX.book.hubId,
                        listeningBookProgress
                    )
                    isAlreadyTrackedHalf = true
                }
                (listeningBookProgress == HALF_AND_QUARTER_PERCENT && !isAlreadyTrackedHalfAndQuarter) -> {
                    sendFragmentAnalyticsEvent(
                        "percentage_of_listen",
                        getUserUseCase()?.userId,
                        bookPlayerX.book.hubId,
                        listeningBookProgress
                    )
                    isAlreadyTrackedHalfAndQuarter = true
                }
            }
        }
    }

    /**
     * Both subscriptions start here, so no event is tracked before init is called.
     */
    override suspend fun init() {
        subscribeOnProgress()
        subscribeOnNewBook()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4 is the player's "ended" state
        if (playbackState == 4 && player.mediaItemCount > 0 && !isAlreadyTrackedFragmentFinish) {
            // The book is read before the launch, so the events carry the hubId current when
            // playback ended.
            val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return
            // The flag is set on the callback thread before the send starts, so another ended
            // state arriving meanwhile does not launch a second send.
            isAlreadyTrackedFragmentFinish = true
            // The 100% event is sent here, not through the progress path, which has no branch for
            // 100.
            bgScope.launch {
                sendFragmentAnalyticsEvent("end_listen_fragment", getUserUseCase()?.userId, bookPlayerX.book.hubId)
                sendFragmentAnalyticsEvent("percentage_of_listen", getUserUseCase()?.userId, bookPlayerX.book.hubId, HUNDRED_PERCENT)
                playerAnalytics.trackPlayerFragmentEnd(bookPlayerX.book.hubId)
            }
        }
    }

    /**
     * Progress milestones as whole percentages, compared exactly against the truncated progress
     * value.
     */
    companion object {
        private const val ZERO_PERCENT = 0
        private const val QUARTER_PERCENT = 25
        private const val HALF_HUNDRED_PERCENT = 50
        private const val HALF_AND_QUARTER_PERCENT = 75
        private const val HUNDRED_PERCENT = 100
    }
}
