/*
 * Sends one analytics event recording a registration, with the from value folded into its label,
 * as a suspend block given a CoroutineScope it does not use. Any Throwable from sending is caught
 * and reported, never rethrown.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnAutoUserRegisterDialogShownInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val from: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent("Account_and_my_books", "Register", "registered via $from")
        } catch (e: Throwable) {
            // Shared helper prepares the Crashlytics report for the failure, which is then recorded
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
