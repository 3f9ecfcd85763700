/*
 * Suspend block that sends the "Account_and_my_books" event "Coupon activated success", with the
 * id as its label. It pairs with the fail event, which is labelled with a free-form info string. A
 * throwable from the send is recorded and not rethrown.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackCouponActivateSuccessInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent(
            "Account_and_my_books",
            "Coupon activated success",
            id,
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
