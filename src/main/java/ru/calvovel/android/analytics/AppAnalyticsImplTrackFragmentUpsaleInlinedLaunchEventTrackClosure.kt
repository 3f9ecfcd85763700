/*
 * When invoked, tracks an upsale event under the category "ReaderView", using a fixed action text
 * optionally extended with postfix and the given event as the label; any Throwable raised here is
 * caught.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackFragmentUpsaleInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val postfix: String?,
    private val analytics: AppAnalyticsImpl,
    private val event: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null or empty postfix keeps the base text; otherwise the two are joined with an
            // underscore, so postfix "a" gives the base text followed by "_a".
            val postfixString = if (postfix.isNullOrEmpty()) {
                "ReaderView upsale fragmment"
            } else {
                String.format("%s_%s", "ReaderView upsale fragmment", postfix)
            }
            analytics.trackEvent("ReaderView", postfixString, event)
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
