/*
 * Reports one-time reading milestones for a book fragment as progress updates arrive. Each
 * onProgressChanged call looks up the current user id, puts progress into a start (0–24), 25, 50,
 * 75 or end (exactly 100) band, and sends that band's event only if its flag is still false. The
 * flags are never reset, so each instance reports each milestone at most once. Events with user
 * data go through sendFragmentEvent.
 */
package ru.calvovel.android.shared.reader.consumption

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.models.User

class FragmentAnalyticsHelper(
    private val getUserUseCase: GetUserUseCase,
    private val analyticManager: AnalyticManager,
    private val appsFlyerEventParamsBuilder: AppsFlyerEventParamsBuilder
) {
    /**
     * One flag per milestone band. A flag is set after its send call whether or not a user id
     * existed, so a milestone reached without a user is never sent later.
     */
    private var startSent = false
    private var endSent = false
    private var percent25Sent = false
    private var percent50Sent = false
    private var percent75Sent = false

    // Nothing is sent while there is no user id
    private fun sendFragmentEvent(eventName: String, userId: Long?, bookId: Long, percent: Int?) {
        // Params are built from the AppsFlyer builder only when the id is non-null.
        userId?.let {
            val params: Map<String, Any> =
                appsFlyerEventParamsBuilder.fragmentParams(bookId, userId, percent)
            analyticManager.trackEvent(eventName, params)
        }
    }

    /**
     * Only the band containing the current value is handled, so progress jumping from 10 to 100
     * sends the start and end events but never 25, 50 or 75. Values below 0 or above 100 match no
     * band and send nothing.
     */
    suspend fun onProgressChanged(progress: Int, bookId: Long) {
        // Inside this block, this is the nullable user id, passed on as userId in every branch.
        with(getUserUseCase()?.userId) {
            when (progress) {
                in FRAGMENT_START_PERCENT until 25 -> {
                    if (!startSent) {
                        sendFragmentEvent(
                            eventName = "start_read_fragment",
                            userId = this,
                            bookId = bookId,
                            percent = null
                        )
                        startSent = true
                    }
                }

                in 25..49 -> {
                    if (!percent25Sent) {
                        sendFragmentEvent(
                            eventName = "percentage_of_read",
                            userId = this,
                            bookId = bookId,
                            percent = 25
                        )
                        percent25Sent = true
                    }
                }

                in 50..74 -> {
                    if (!percent50Sent) {
                        sendFragmentEvent(
                            eventName = "percentage_of_read",
                            userId = this,
                            bookId = bookId,
                            percent = 50
                        )
                        percent50Sent = true
                    }
                }

                in 75..99 -> {
                    if (!percent75Sent) {
                        sendFragmentEvent(
                            eventName = "percentage_of_read",
                            userId = this,
                            bookId = bookId,
                            percent = 75
                        )
                        percent75Sent = true
                    }
                }

                // Only exactly 100 counts as the end. 99 still falls in the 75 band.
                FRAGMENT_END_PERCENT -> {
                    if (!endSent) {
                        sendFragmentEvent(
                            eventName = "end_read_fragment",
                            userId = this,
                            bookId = bookId,
                            percent = null
                        )
                        // The end also reports a percentage_of_read event with percent 100,
                        // continuing the 25/50/75 series.
                        sendFragmentEvent(
                            eventName = "percentage_of_read",
                            userId = this,
                            bookId = bookId,
                            percent = FRAGMENT_END_PERCENT
                        )
                        endSent = true
                        // This extra event carries only the book id and goes straight to the
                        // manager, so it is sent even when there is no user id.
                        val params: Map<String, Any> = mapOf(
                            Pair("id", bookId)
                        )
                        analyticManager.trackEvent(
                            "read_fragment_end",
                            params
                        )
                    }
                }
            }
        }
    }

    companion object {

        private const val FRAGMENT_START_PERCENT = 0
        private const val FRAGMENT_END_PERCENT = 100

    }
}
