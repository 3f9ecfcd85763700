/*
 * When invoked, tracks the given event as the label under the category "Account_and_my_books" and
 * the action "Friends" through analytics.trackEvent, catching any Throwable it throws.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackFriendsEventInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val event: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Called with three arguments, without a params map.
            analytics.trackEvent("Account_and_my_books", "Friends", event)
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
