/*
 * Suspending function object that, when invoked with a coroutine scope, forwards one stored event
 * (category, action, label and optional params) to analytics.trackEvent and catches any Throwable
 * that call raises.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

/**
 * launcher is only passed to the error-reporting call in the catch block, while analytics receives
 * the event.
 */
class AppAnalyticsImplTrackEventAsyncInlinedLaunchEventTrackClosure2(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val category: String,
    private val action: String,
    private val label: String,
    private val params: Map<String, String>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The scope argument is not used, and a null params map is passed on unchanged.
            analytics.trackEvent(category, action, label, params)
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
