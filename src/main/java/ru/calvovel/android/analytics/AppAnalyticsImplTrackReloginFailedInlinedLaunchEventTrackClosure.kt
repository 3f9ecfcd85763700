/*
 * Suspend block that records the relogin-popup event through AppAnalyticsImpl.trackEvent, catching
 * any failure and passing it to ErrorReportingHelper.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackReloginFailedInlinedLaunchEventTrackClosure(
    private val owner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Category and action match the relogin-success block, so only this label tells the
            // two events apart.
            analytics.trackEvent("Account_and_my_books", "Performed relogin", "show relogin popup")
        } catch (e: Throwable) {
            ErrorReportingHelper
                .recordException(owner, e, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(e)
        }
    }
}
