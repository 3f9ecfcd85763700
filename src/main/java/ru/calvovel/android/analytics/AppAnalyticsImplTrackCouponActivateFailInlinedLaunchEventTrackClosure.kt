/*
 * Suspend block that sends the "Account_and_my_books" event "Coupon activated fail", passing the
 * info string unchanged as its label. Any throwable from the send is caught and passed to
 * recordException, so it does not reach the caller.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackCouponActivateFailInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val info: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent(
            "Account_and_my_books",
            "Coupon activated fail",
            info,
        )
    } catch (e: Throwable) {
        RecordExceptionShortcut.d(
            host,
            e,
            "Error sending analytics",
            "non_fatal_priority",
            "error",
        ).recordException(e)
    }
    }
}
