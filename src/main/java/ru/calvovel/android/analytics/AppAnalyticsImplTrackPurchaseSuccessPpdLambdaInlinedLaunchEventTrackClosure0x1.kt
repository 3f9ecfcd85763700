/*
 * Suspend block that sends a purchase-success event through the Appsflyer tracker, then a second,
 * language-specific event when the UI language code is "tr". Any error thrown by either step is
 * caught and reported.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.trackers.AppsflyerTracker
import ru.calvovel.android.core.models.Event

class AppAnalyticsImplTrackPurchaseSuccessPpdLambdaInlinedLaunchEventTrackClosure0x1(
    private val owner: AppAnalyticsImpl,
    private val tracker: AppsflyerTracker,
    private val params: Map<String, Any>,
    private val label: String,
    private val screen: String,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Both events share params, label, screen and the "buy" category, and differ only in
            // the event name.
            tracker.trackEvent(
                Event(
                    params, "af_purchase_success_ppd", "buy",
                    label, screen
                )
            )
            // Turkish UI gets an additional event
            if (analytics.uiLangProvider.getUiLangCode() == "tr") {
                // Reached only if the first call returned normally, so a failure there skips this
                // event too.
                tracker.trackEvent(
                    Event(
                        params, "af_purchase_success_ppd_tr", "buy",
                        label, screen
                    )
                )
            }
        } catch (e: Throwable) {
            ErrorReportingHelper
                .recordException(owner, e, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(e)
        }
    }
}
