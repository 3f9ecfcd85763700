/*
 * Suspend block that sends the "relogin success" event through AppAnalyticsImpl.trackEvent. Any
 * Throwable is caught here, so it never reaches the launching coroutine.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackReloginSuccessInlinedLaunchEventTrackClosure(
    private val owner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent("Account_and_my_books", "Performed relogin", "relogin success")
        } catch (e: Throwable) {
            // Passes owner, the error, a message and priority strings, then calls
            // recordException(e) on the returned value.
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
