/*
 * Suspend block that logs a series purchase attempt as a "Purchases" event. The action is built
 * from sequenceId, and the checkout flag is sent as an extra parameter; failures are caught and
 * reported.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackSequencePurchaseAttemptInlinedLaunchEventTrackClosure(
    private val owner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val sequenceId: Long,
    private val isNewCheckout: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Joins the fixed prefix and getActionFrom(sequenceId) with one space, so if that call
            // returned "X" the action is "Buy serie Attempt X".
            val action = String.format(
                "%s %s",
                "Buy serie Attempt", analytics.getActionFrom(sequenceId)
            )
            // The label is the id as decimal text, so 42 becomes "42". The flag travels under
            // new_checkout as "true" or "false".
            analytics.trackEvent(
                "Purchases",
                action,
                sequenceId.toString(),
                mapOf("new_checkout" to isNewCheckout.toString())
            )
        } catch (e: Throwable) {
            ErrorReportingHelper.recordException(
                owner,
                e,
                "Error sending analytics",
                "non_fatal_priority",
                "error"
            )
                .recordException(e)
        }
    }
}
