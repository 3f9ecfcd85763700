/*
 * Sends reading-progress analytics for a book fragment at most once per milestone: start, 25, 50,
 * 75 and 100 percent. Each call looks up the current user, finds the band the progress falls into
 * and fires that band's events only if the band's flag is still false. The flags live on the
 * instance and are never reset, and progress outside 0..100 sends nothing.
 */
package ru.calvovel.android.reader.analytics

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.TrackAnalytics

class FragmentAnalyticsHelper(
    private val trackAnalytics: TrackAnalytics,
    private val getUserUseCase: GetUserUseCase,
    private val analyticManager: AnalyticManager
) {

    suspend fun onProgressChanged(progress: Int, bookId: Long) {
        val user = getUserUseCase()
        // A missing user still produces events, sent with a null userId.
        val userId = user?.userId

        // A jump past a band skips that band: progress 10 and then 60 sends start and 50 but never
        // 25.
        when {
            progress in 0..24 -> {
                if (!startReadingTracked) {
                    trackAnalytics.trackStartReadingFragment(userId, bookId)
                    startReadingTracked = true
                }
            }
            progress in 25..49 -> {
                if (!percent25Tracked) {
                    trackAnalytics.trackPercentageOfReadingFragment(userId, bookId, 25)
                    percent25Tracked = true
                }
            }
            progress in 50..74 -> {
                if (!percent50Tracked) {
                    trackAnalytics.trackPercentageOfReadingFragment(userId, bookId, 50)
                    percent50Tracked = true
                }
            }

            progress in 75..99 -> {
                if (!percent75Tracked) {
                    trackAnalytics.trackPercentageOfReadingFragment(userId, bookId, 75)
                    percent75Tracked = true
                }
            }

            // Only exactly 100 reaches this branch, so a value of 99 is still reported as the 75
            // band.
            progress == 100 -> {
                if (!endReadingTracked) {
                    trackAnalytics.trackEndReadingFragment(userId, bookId)
                    trackAnalytics.trackPercentageOfReadingFragment(userId, bookId, 100)
                    endReadingTracked = true
                    // Completion is reported three times: the end event, a 100 percent event and
                    // read_fragment_end through AnalyticManager, keyed by book id.
                    val params = mapOf(
                        "id" to bookId
                    )
                    analyticManager.trackEvent("read_fragment_end", params)
                }
            }
        }
    }

    /**
     * The flags are not tied to bookId, so on the same instance a later book gets no events for
     * milestones already sent.
     */
    private var startReadingTracked: Boolean = false
    private var percent25Tracked = false
    private var percent50Tracked = false
    private var percent75Tracked = false
    private var endReadingTracked = false

    companion object
}
